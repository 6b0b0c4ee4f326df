package com.calvaria.feat_member_registration_funnel;

/**
 * Called when the user completes a funnel step from a header or an empty-state button.
 */
public interface StepCompletionListener {
    void onStepCompleted();
}
