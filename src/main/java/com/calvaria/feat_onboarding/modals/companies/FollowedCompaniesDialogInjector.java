/*
 * Static helpers that write the dialog's public dependency fields; the onboarding component calls
 * them with services from the core component, preferences first, then analytics.
 */
package com.calvaria.feat_onboarding.modals.companies;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

public final class FollowedCompaniesDialogInjector {
  public static void injectPreferencesManager(FollowedCompaniesDialog instance,
      BasePreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAnalyticsModule(FollowedCompaniesDialog instance,
      AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }
}
