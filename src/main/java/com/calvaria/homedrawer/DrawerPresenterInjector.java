/*
 * Assigns each of DrawerPresenter's four injected fields through static setters that
 * HomeDrawerComponent calls during construction. No value is checked here, and until these setters
 * run the presenter's matching getters throw.
 */
package com.calvaria.homedrawer;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.logout.LogoutManager;
import com.calvaria.preferences.BasePreferencesManager;

public final class DrawerPresenterInjector {
    public static void setAnalyticsModule(DrawerPresenter instance, AnalyticsLogger analyticsModule) {
        instance.analyticsModule = analyticsModule;
    }

    public static void setLogoutManager(DrawerPresenter instance, LogoutManager logoutManager) {
        instance.logoutManager = logoutManager;
    }

    public static void setPreferencesManager(DrawerPresenter instance, BasePreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void setRemoteConfigManager(DrawerPresenter instance, RemoteConfigFetcher remoteConfigManager) {
        instance.remoteConfigManager = remoteConfigManager;
    }
}
