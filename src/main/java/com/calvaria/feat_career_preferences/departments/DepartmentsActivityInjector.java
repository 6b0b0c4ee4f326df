/*
 * Static setters that write dependencies into the departments screen's public fields; they must
 * run before the screen first reads viewModelFactory through its lazy view model.
 */
package com.calvaria.feat_career_preferences.departments;

import com.calvaria.feat_career_preferences.JobSeekingViewModelFactory;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Sets the screen's public fields on an existing instance.
 */
public final class DepartmentsActivityInjector {

    public static void injectToaster(JobSeekingPreferencesDepartmentsActivity activity, ToastFactory toaster) {
        activity.toaster = toaster;
    }

    public static void injectViewModelFactory(JobSeekingPreferencesDepartmentsActivity activity, JobSeekingViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
