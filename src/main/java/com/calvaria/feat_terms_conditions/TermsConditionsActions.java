/*
 * Click callbacks the terms screen's binding calls for privacy, accept and logout.
 */
package com.calvaria.feat_terms_conditions;

public interface TermsConditionsActions {
    void onPrivacyClick();
    void onAcceptClick();



    void onLogoutClick();
}
