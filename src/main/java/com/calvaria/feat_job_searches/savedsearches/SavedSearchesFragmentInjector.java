/*
 * Static setters that write the three injected fields of SavedSearchesFragment directly, one per
 * dependency. They do no checks, so a null argument leaves the matching getter on the fragment
 * throwing when called.
 */
package com.calvaria.feat_job_searches.savedsearches;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_job_searches.JobSearchesViewModelFactory;
import com.calvaria.utils.toast.ToastFactory;

public final class SavedSearchesFragmentInjector {

    public static void setAnalyticsModule(
        SavedSearchesFragment instance,
        AnalyticsLogger analyticsLogger
    ) {
        instance.analyticsModule = analyticsLogger;
    }

    public static void setToaster(
        SavedSearchesFragment instance, ToastFactory mToastFactory
    ) {
        instance.toaster = mToastFactory;
    }

    public static void setViewModelFactory(
        SavedSearchesFragment instance,
        JobSearchesViewModelFactory jobSearchesViewModelFactory
    ) {
        instance.viewModelFactory = jobSearchesViewModelFactory;
    }
}
