/*
 * Writes dependencies into a HomeActivity from outside the class: each static setter assigns its
 * argument directly to the matching field of the given activity. The setters share no state and do
 * not depend on one another, so they can run in any order, but each field stays unset until its
 * setter is called.
 */
package com.calvaria.home;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_home.HomeViewModelFactory;
import com.calvaria.lib_braze.UserIdListener;
import com.calvaria.lib_fdl.DynamicLinks;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.logout.LogoutManager;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.AdjustAttributionProvider;

public final class HomeActivityInjector {
    public static void setAdjustManager(HomeActivity instance, AdjustAttributionProvider adjustManager) {
        instance.adjustManager = adjustManager;
    }

    public static void setAnalyticsModule(HomeActivity instance, AnalyticsLogger analyticsModule) {
        instance.analyticsModule = analyticsModule;
    }

    public static void setBrazeManager(HomeActivity instance, UserIdListener brazeHelper) {
        instance.brazeHelper = brazeHelper;
    }

    public static void setFdlManager(HomeActivity instance, DynamicLinks firebaseDynamicLinksManager) {
        instance.firebaseDynamicLinksManager = firebaseDynamicLinksManager;
    }

    public static void setLogoutManager(HomeActivity instance, LogoutManager logoutManager) {
        instance.logoutManager = logoutManager;
    }

    public static void setPreferencesManager(HomeActivity instance, BasePreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void setRemoteConfigManager(HomeActivity instance, RemoteConfigFetcher remoteConfigManager) {
        instance.remoteConfigManager = remoteConfigManager;
    }

    /**
     * Like the other setters, it checks nothing, so a null argument is stored as null.
     */
    public static void setViewModelFactory(HomeActivity instance, HomeViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
