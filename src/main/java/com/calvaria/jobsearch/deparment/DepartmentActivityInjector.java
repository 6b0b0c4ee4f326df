/*
 * Static helpers that assign an analytics logger and a view model factory into an existing
 * JobSearchDepartmentActivity's public fields. Each helper writes one field.
 */
package com.calvaria.jobsearch.deparment;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;

/**
 * Sets the department screen's public fields on an existing instance.
 */
public final class DepartmentActivityInjector {

    public static void injectAnalyticsModule(JobSearchDepartmentActivity activity, AnalyticsLogger analyticsModule) {
        activity.analyticsModule = analyticsModule;
    }

    public static void injectViewModelFactory(JobSearchDepartmentActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
