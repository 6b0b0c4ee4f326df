/*
 * Assigns the toaster and view-model factory directly onto an already-created job types activity,
 * one static method per field; neither method creates an instance or checks for null.
 */
package com.calvaria.feat_career_preferences.job_types;

import com.calvaria.feat_career_preferences.JobSeekingViewModelFactory;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Sets the screen's public fields on an existing instance.
 */
public final class JobTypesActivityInjector {

    public static void injectToaster(JobSeekingPreferencesJobTypesActivity activity, ToastFactory toaster) {
        activity.toaster = toaster;
    }

    public static void injectViewModelFactory(JobSeekingPreferencesJobTypesActivity activity, JobSeekingViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
