/*
 * Static setters that write a ViewModel factory and an analytics logger into a
 * CourseDashboardFragment's public fields; the fragment's getters for these fields throw until
 * they are set.
 */
package com.calvaria.feat_course_dashboard;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;

/**
 * Sets the injected fields of the course dashboard fragment.
 */
public final class CourseDashboardFieldInjector {

    /**
     * Needed before the fragment's view model is first read, because the lazy initializer asks
     * getViewModelFactory for it.
     */
    public static void injectViewModelFactory(CourseDashboardFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }

    public static void injectAnalyticsModule(CourseDashboardFragment fragment, AnalyticsLogger analyticsLogger) {
        fragment.analyticsModule = analyticsLogger;
    }
}
