/*
 * Actions the activity hands to the form binding as its handler: save, cancel, and opening each
 * category's screen.
 */
package com.calvaria.feat_career_preferences;

import com.calvaria.model.preferences.JobSeekingPreferences;

public interface JobSeekingPreferencesListener {
    void onSave(JobSeekingPreferences jobSeekingPreferences);

    void onDepartmentsClick();

    void onCancel();

    void onAvailabilityClick();

    void onLocationsClick();

    void onJobTypesClick();
}
