/*
 * Assigns each dependency straight into a field of DevSettingsActivity, with one static method per
 * dependency. The activity's fields must therefore be reachable from this package, and each method
 * must run before the activity reads that field.
 */
package com.calvaria.feat_dev_settings;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.logout.LogoutManager;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

public final class DevSettingsInjector {
  public static void injectAnalyticsTracker(DevSettingsActivity target, AnalyticsLogger
      analyticsModule) {
    target.analyticsModule = analyticsModule;
  }

  public static void injectLogoutManager(DevSettingsActivity target, LogoutManager logoutManager) {
    target.logoutManager = logoutManager;
  }

  public static void injectPreferencesStore(DevSettingsActivity target,
                                            BasePreferencesManager preferencesManager) {
    target.preferencesManager = preferencesManager;
  }

  public static void injectAppUtilities(DevSettingsActivity target, ToastFactory toaster) {
    target.toaster = toaster;
  }
}
