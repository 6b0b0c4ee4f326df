/*
 * Callback fired when the user picks an onboarding category option.
 */
package com.calvaria.feat_onboarding.categories.adapter;

import com.calvaria.model.onboarding.OnboardingCategory;

public interface OnOptionSelectedListener {
    void onOptionSelected(OnboardingCategory category);
}
