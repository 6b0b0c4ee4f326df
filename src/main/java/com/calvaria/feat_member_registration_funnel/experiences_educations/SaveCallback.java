package com.calvaria.feat_member_registration_funnel.experiences_educations;

/**
 * Called when the save action of the registration toolbar is tapped.
 */
public interface SaveCallback {
    void onSave();
}
