package com.calvaria.feat_onboarding.modals.companies;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferences2;

/**
 * Field setters used by the component; each one writes the public field directly.
 */
public final class FollowedCompaniesDialogInjector {
  public static void injectPreferencesManager(FollowedCompaniesDialog instance,
      BasePreferences2 preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAnalyticsModule(FollowedCompaniesDialog instance,
      AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }
}
