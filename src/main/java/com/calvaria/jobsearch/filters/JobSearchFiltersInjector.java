/*
 * Static setters that assign each dependency to the matching public @Inject field of the filters
 * activity, one method for each of its four such fields. They hold no state, and they check
 * neither their arguments for null nor the order of calls.
 */
package com.calvaria.jobsearch.filters;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Sets the filters screen's public fields on an existing instance.
 */
public final class JobSearchFiltersInjector {

    /**
     * Must run before the activity reads the field; viewModelFactory, for one, is read at the
     * first getViewModel call.
     */
    public static void injectAnalyticsModule(JobSearchFiltersActivity activity, AnalyticsLogger analyticsModule) {
        activity.analyticsModule = analyticsModule;
    }

    public static void injectToaster(JobSearchFiltersActivity activity, ToastFactory toaster) {
        activity.toaster = toaster;
    }

    public static void injectPreferencesManager(JobSearchFiltersActivity activity, BasePreferencesManager preferencesManager) {
        activity.preferencesManager = preferencesManager;
    }

    public static void injectViewModelFactory(JobSearchFiltersActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
