/*
 * A static setter that places the analytics logger into LocationPromptFragment's public field,
 * which onCreateView reads right after injection.
 */
package com.calvaria.feat_member_profile.my_profile.forms.fields;

import com.calvaria.analytics.AnalyticsLogger;

public final class LocationPromptInjector {

    public static void setAnalytics(LocationPromptFragment instance, AnalyticsLogger analyticsLogger) {
        instance.analytics = analyticsLogger;
    }
}
