/*
 * Static setters that assign the analytics logger, preferences manager and toast factory straight
 * into an AboutBottomSheet's fields. Those fields must be visible to this package, and no argument
 * is checked for null.
 */
package com.calvaria.feat_about;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

public final class AboutFieldInjector {
    public static void injectAnalytics(AboutBottomSheet aboutBottomSheet, AnalyticsLogger analyticsModule) {
        aboutBottomSheet.analyticsModule = analyticsModule;
    }

    public static void injectPreferences(AboutBottomSheet aboutBottomSheet, BasePreferencesManager preferencesManager) {
        aboutBottomSheet.preferencesManager = preferencesManager;
    }

    public static void injectToaster(AboutBottomSheet aboutBottomSheet, ToastFactory toaster) {
        aboutBottomSheet.toaster = toaster;
    }
}
