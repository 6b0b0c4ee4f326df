/*
 * Static setters that assign ProfileCheckDialog's public analytics and preferences fields on a
 * given instance, the values getAnalytics and getPreferencesManager return.
 */
package com.calvaria.feat_member_profile.my_profile.forms.fields;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

public final class ProfileCheckDialogInjector {
    public static void setAnalytics(ProfileCheckDialog target, AnalyticsLogger analytics) {
        target.analytics = analytics;
    }

    public static void setPreferencesManager(ProfileCheckDialog target, BasePreferencesManager preferencesManager) {
        target.preferencesManager = preferencesManager;
    }
}
