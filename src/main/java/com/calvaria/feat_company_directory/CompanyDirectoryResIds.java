/*
 * Fixed integer resource ids, named for header and item padding.
 */
package com.calvaria.feat_company_directory;

public final class CompanyDirectoryResIds {

    public static final int headerPaddingRes = 2131099946;
    public static final int itemPaddingRes = 2131099958;
}
