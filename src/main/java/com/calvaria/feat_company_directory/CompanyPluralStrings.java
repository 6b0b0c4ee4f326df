/*
 * Fixed integer plural resource id used for the company row tagline.
 */
package com.calvaria.feat_company_directory;

public final class CompanyPluralStrings {
    public static final int followersCountPlural = 2131755023;
}
