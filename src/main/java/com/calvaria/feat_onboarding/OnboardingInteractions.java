/*
 * Callbacks for onboarding step rows: a step's info, selection and completion, plus next and skip
 * actions.
 */
package com.calvaria.feat_onboarding;

import com.calvaria.model.onboarding.OnboardingStep;

public interface OnboardingInteractions {

    void onActionInfoClicked(OnboardingStep action);

    void onActionSelected(OnboardingStep action);

    void onActionCompleted(OnboardingStep action);

    void onNextClicked();

    void onSkipClicked();
}
