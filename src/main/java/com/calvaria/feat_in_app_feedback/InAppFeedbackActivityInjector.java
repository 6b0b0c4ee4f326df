package com.calvaria.feat_in_app_feedback;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferences2;

@SuppressWarnings("unused")
public final class InAppFeedbackActivityInjector {

  /**
   * Sets the public fields that the activity's getters read. Both must run before those getters
   * are called.
   */
  public static void injectPreferencesManager(InAppFeedbackActivity instance, BasePreferences2 preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAnalyticsModule(InAppFeedbackActivity instance,
      AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }
}
