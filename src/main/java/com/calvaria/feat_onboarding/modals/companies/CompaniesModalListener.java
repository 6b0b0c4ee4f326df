/*
 * Callbacks for the followed-companies dialog's two actions: opening the company search and
 * closing the dialog.
 */
package com.calvaria.feat_onboarding.modals.companies;

public interface CompaniesModalListener {
    void onFindCompanies();
    void onDismiss();
}
