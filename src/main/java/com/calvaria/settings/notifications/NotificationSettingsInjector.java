/*
 * Static setters that fill NotificationSettingsActivity's analytics and view model factory fields.
 * injectViewModelFactory must run before the activity first asks for its view model.
 */
package com.calvaria.settings.notifications;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ViewModelFactory;

public final class NotificationSettingsInjector {
    public static void injectAnalytics(NotificationSettingsActivity activity, AnalyticsLogger analytics) {
        activity.analytics = analytics;
    }

    public static void injectViewModelFactory(NotificationSettingsActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
