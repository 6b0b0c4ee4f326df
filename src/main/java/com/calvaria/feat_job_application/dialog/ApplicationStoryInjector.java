/*
 * Assigns the factory that ApplicationStoryFragment's lazy view model lookup needs; until it runs,
 * getViewModelFactory throws.
 */
package com.calvaria.feat_job_application.dialog;

import com.calvaria.feat_job_application.JobApplicationViewModelFactory;

public final class ApplicationStoryInjector {
    public static void injectViewModelFactory(
            ApplicationStoryFragment applicationStoryFragment, JobApplicationViewModelFactory value) {
        applicationStoryFragment.viewModelFactory = value;
    }
}
