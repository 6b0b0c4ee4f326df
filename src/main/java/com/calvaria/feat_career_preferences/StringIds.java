/*
 * Aliases of the app's string resources for the career preferences screens; loading_message is the
 * text AvailabilityFragmentBindingImpl gives its loading block on its first binding pass.
 */
package com.calvaria.feat_career_preferences;

/**
 * Strings of the career preferences screens.
 */
public final class StringIds {
    public static final int durationsMaxHintBold = com.calvaria.R.string.job_seeking_preferences_durations_max_hint_bold;
    public static final int durationsTitle = com.calvaria.R.string.job_seeking_preferences_durations_title;
    public static final int loading_message = com.calvaria.R.string.loading_message;
    public static final int locationAlreadyAdded = com.calvaria.R.string.job_seeking_preferences_location_already_added;
    public static final int maxLocationsHint = com.calvaria.R.string.job_seeking_preferences_locations_max_hint;
    public static final int maxLocationsHintBold = com.calvaria.R.string.job_seeking_preferences_locations_max_hint_bold;
}
