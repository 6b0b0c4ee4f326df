/*
 * Aliases for onboarding layout resources; two names differ from their resources, so search for
 * the resource name on the right.
 */
package com.calvaria.feat_onboarding;

public final class OnboardingLayouts {
    public static final int dialog_followed_companies = R.layout.onboarding_followed_companies_dialog;
    public static final int followed_company_item = R.layout.followed_company_item;
    public static final int onboarding_option_layout = R.layout.onboarding_option_layout;
    public static final int profile_modal_layout = R.layout.onboarding_profile_completion_dialog;
}
