/*
 * Sets dependencies on a JobApplicationActivity from outside it. Each static setter writes one
 * field directly, so all three must run before the activity reads analyticsModule,
 * preferencesManager or viewModelFactory.
 */
package com.calvaria.feat_job_application;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

public final class JobApplicationActivityInjector {

    public static void setAnalyticsModule(JobApplicationActivity instance,
        AnalyticsLogger analyticsModule) {
        instance.analyticsModule = analyticsModule;
    }

    public static void setPreferencesManager(JobApplicationActivity instance,
        BasePreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void setViewModelFactory(JobApplicationActivity instance,
        JobApplicationViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
