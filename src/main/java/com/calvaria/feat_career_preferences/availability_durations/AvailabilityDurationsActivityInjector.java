/*
 * Static setters that put a toast factory and a view model factory on a
 * JobSeekingPreferencesAvailabilityDurationsActivity, one field per method, with no checks on the
 * values.
 */
package com.calvaria.feat_career_preferences.availability_durations;

import com.calvaria.feat_career_preferences.JobSeekingViewModelFactory;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Sets the screen's public fields on an existing instance.
 */
public final class AvailabilityDurationsActivityInjector {

    public static void setToaster(JobSeekingPreferencesAvailabilityDurationsActivity activity, ToastFactory toaster) {
        activity.toaster = toaster;
    }

    public static void setViewModelFactory(JobSeekingPreferencesAvailabilityDurationsActivity activity, JobSeekingViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
