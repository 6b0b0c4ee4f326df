/*
 * Static setters that each write one value straight into a BrazeLinksActivity field.
 * DaggerBrazeLinksComponent calls them after null-checking the values it takes from CoreComponent.
 */
package com.calvaria.feat_braze_links;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

public final class BrazeLinksMembersInjector {
  public static void injectToaster(BrazeLinksActivity instance, ToastFactory toaster) {
    instance.toaster = toaster;
  }

  public static void injectPreferences(BrazeLinksActivity instance,
      BasePreferencesManager preferences) {
    instance.preferencesManager = preferences;
  }

  public static void injectAnalytics(BrazeLinksActivity instance,
      AnalyticsLogger analyticsModule) {
    instance.analytics = analyticsModule;
  }
}
