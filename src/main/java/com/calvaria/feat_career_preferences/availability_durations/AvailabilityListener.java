package com.calvaria.feat_career_preferences.availability_durations;

/**
 * Actions of the availability screen.
 */
public interface AvailabilityListener {
    void onSaveClicked();

    void onStartDateClicked();

    void onTodayStartDateClicked();
}
