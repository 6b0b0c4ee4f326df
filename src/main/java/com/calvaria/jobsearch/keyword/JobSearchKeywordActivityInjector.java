/*
 * Static setters that write the analytics logger, the navigator and the view model factory
 * straight into the keyword activity's fields. Each one sets a single field, so they can run in
 * any order once the activity exists.
 */
package com.calvaria.jobsearch.keyword;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;

/**
 * Sets the keyword screen's public fields on an existing instance.
 */
public final class JobSearchKeywordActivityInjector {

    public static void injectAnalyticsModule(JobSearchKeywordActivity activity, AnalyticsLogger analyticsModule) {
        activity.analyticsModule = analyticsModule;
    }

    public static void injectRouter(JobSearchKeywordActivity activity, Navigator router) {
        activity.router = router;
    }

    public static void injectViewModelFactory(JobSearchKeywordActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
