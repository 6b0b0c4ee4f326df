/*
 * Argument-free row actions; CompanyListAdapter binds one per company and forwards that company.
 */
package com.calvaria.feat_company_directory;

public interface CompanyItemActions {

    void onOpenClicked();

    void onShareClicked();

    void onFollowClicked();
}
