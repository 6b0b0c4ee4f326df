/*
 * Argument-free click callback; the adapter captures the clicked row's id in each instance it
 * creates.
 */
package com.calvaria.feat_onboarding.modals.companies;

public interface CompanyClickCallback {
    void onClick();
}
