/*
 * Static setters that write the analytics logger and view model factory straight into
 * CourseSearchResultActivity's public fields, overwriting any earlier value.
 */
package com.calvaria.feat_course_search.result;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;

public final class CourseSearchResultInjector {

    public static void setAnalyticsModule(CourseSearchResultActivity activity, AnalyticsLogger instance) {
        activity.analyticsModule = instance;
    }

    public static void setViewModelFactory(CourseSearchResultActivity activity, ViewModelProvider.Factory instance) {
        activity.viewModelFactory = instance;
    }
}
