/*
 * Static setters that put a logger, a preferences manager and a view-model factory into an
 * InAppNotificationsFragment by writing its public fields directly, with no null checks.
 */
package com.calvaria.feat_notification_center;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

public final class FragmentInjector {
    public static void setAnalytics(InAppNotificationsFragment fragment, AnalyticsLogger value) {
        fragment.analyticsModule = value;
    }

    public static void setPreferencesManager(InAppNotificationsFragment fragment, BasePreferencesManager value) {
        fragment.preferencesManager = value;
    }

    public static void setViewModelFactory(InAppNotificationsFragment fragment, NotificationViewModelFactory value) {
        fragment.viewModelFactory = value;
    }
}
