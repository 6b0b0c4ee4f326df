/*
 * Static setters that write the view model factory and the toast factory into the activity's
 * public fields. They must run before the activity's getters, which throw while these fields are
 * unset.
 */
package com.calvaria.feat_career_preferences.locations;

import com.calvaria.feat_career_preferences.JobSeekingViewModelFactory;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Field injection for JobSeekingPreferencesLocationsActivity.
 */
public final class JobSeekingPreferencesLocationsActivityInjector {

    public static void injectViewModelFactory(JobSeekingPreferencesLocationsActivity receiver, JobSeekingViewModelFactory viewModelFactory) {
        receiver.viewModelFactory = viewModelFactory;
    }

    public static void injectToaster(JobSeekingPreferencesLocationsActivity receiver, ToastFactory toaster) {
        receiver.toaster = toaster;
    }
}
