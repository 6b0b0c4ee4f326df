package com.calvaria.feat_member_registration_funnel.experiences_educations;

/**
 * The single action of the experiences and educations step: go on to the next step.
 */
public interface ActionCallback {
    void onAction();
}
