package com.calvaria.comment;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ViewModelFactory;

/**
 * Setters for field injection; they must run before onCreate reads either field.
 */
public final class CommentActivityInjector {
    public static void setAnalyticsModule(CommentActivity obj, AnalyticsLogger analyticsLogger) {
        obj.analyticsModule = analyticsLogger;
    }

    public static void setViewModelFactory(CommentActivity obj, ViewModelFactory viewModelFactory) {
        obj.viewModelFactory = viewModelFactory;
    }
}
