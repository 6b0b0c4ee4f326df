/*
 * Writes the analytics logger and preferences manager into InAppNotificationActivity's public
 * fields. The activity's getters throw until these are set, so these writes must happen before
 * onCreate reads them.
 */
package com.calvaria.feat_notification_center;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

public final class ActivityInjector {

    public static void setAnalytics(InAppNotificationActivity insertinAppNotificationActivity, AnalyticsLogger analyticsLogger) {
        insertinAppNotificationActivity.analytics = analyticsLogger;
    }


    public static void setPreferencesManager(InAppNotificationActivity insertinAppNotificationActivity, BasePreferencesManager basePreferences2) {
        insertinAppNotificationActivity.preferencesManager = basePreferences2;
    }
}
