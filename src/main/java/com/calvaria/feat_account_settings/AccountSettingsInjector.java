/*
 * Writes the five dependencies that AccountSettingsActivity keeps in public fields: analytics,
 * preferences, toaster, logout manager and view model factory. Each setter assigns one field of
 * the given activity and checks nothing.
 */
package com.calvaria.feat_account_settings;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.logout.LogoutManager;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Field setters for the account settings screen's injected members.
 */
public final class AccountSettingsInjector {

    /**
     * Stored in the field analytics, though the parameter and setter name differ.
     */
    public static void injectAnalyticsModule(AccountSettingsActivity instance, AnalyticsLogger analytics) {
        instance.analytics = analytics;
    }

    public static void injectPreferences(AccountSettingsActivity instance, BasePreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectToaster(AccountSettingsActivity instance, ToastFactory toaster) {
        instance.toaster = toaster;
    }

    public static void injectLogoutHandler(AccountSettingsActivity instance, LogoutManager logoutManager) {
        instance.logoutManager = logoutManager;
    }

    public static void injectViewModelFactory(AccountSettingsActivity instance, AccountSettingsViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
