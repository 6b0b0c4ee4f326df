/*
 * A single callback that asks the company directory to retry.
 */
package com.calvaria.feat_company_directory;

public interface CompanyDirectoryEvents {

    void onRetry();
}
