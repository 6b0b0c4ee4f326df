/*
 * Static setters that fill CommentActivity's public injected fields. Both must run before
 * onCreate, whose getters throw on a still-null field.
 */
package com.calvaria.comment;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ViewModelFactory;

public final class CommentActivityInjector {
    public static void setAnalyticsModule(CommentActivity activity, AnalyticsLogger analyticsLogger) {
        activity.analyticsModule = analyticsLogger;
    }

    public static void setViewModelFactory(CommentActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
