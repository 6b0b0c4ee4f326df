/*
 * Aliases of the app's layout resources for this feature; loading_state is the layout
 * AvailabilityFragmentBindingImpl includes as its loading block.
 */
package com.calvaria.feat_career_preferences;

/**
 * Layouts of the career preferences screens.
 */
public final class LayoutIds {
    public static final int activityJobSeekingPreferencesLocations = com.calvaria.R.layout.activity_job_seeking_preferences_locations;
    public static final int availability = com.calvaria.R.layout.activity_job_seeking_preferences_availability_durations;
    public static final int jobTypeItemLayout = com.calvaria.R.layout.job_type_item_layout;
    public static final int loading_state = com.calvaria.R.layout.loading_state;
}
