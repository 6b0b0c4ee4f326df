/*
 * Static setters that assign each of the activity's four injected fields, one per dependency; they
 * write the fields directly, which works because those fields are public.
 */
package com.calvaria.jobsearch.location;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

public final class JobSearchLocationInjector {

    public static void injectAnalyticsModule(JobSearchLocationActivity activity, AnalyticsLogger analyticsModule) {
        activity.analyticsModule = analyticsModule;
    }

    public static void injectPreferencesManager(JobSearchLocationActivity activity, BasePreferencesManager preferencesManager) {
        activity.preferencesManager = preferencesManager;
    }

    public static void injectToaster(JobSearchLocationActivity activity, ToastFactory toaster) {
        activity.toaster = toaster;
    }

    /**
     * The factory set here is the one the activity's lazy view model reads on first access.
     */
    public static void injectViewModelFactory(JobSearchLocationActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
