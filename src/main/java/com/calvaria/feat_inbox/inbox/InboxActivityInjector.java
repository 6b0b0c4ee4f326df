/*
 * Static setters that assign InboxActivity's two public dependency fields; the activity's getters
 * throw until these have run.
 */
package com.calvaria.feat_inbox.inbox;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

public final class InboxActivityInjector {

    public static void injectAnalyticsModule(InboxActivity injectInstance, AnalyticsLogger analyticsLogger) {
        injectInstance.analyticsModule = analyticsLogger;
    }

    public static void injectPreferencesManager(InboxActivity injectInstance, BasePreferencesManager preferences) {
        injectInstance.preferencesManager = preferences;
    }
}
