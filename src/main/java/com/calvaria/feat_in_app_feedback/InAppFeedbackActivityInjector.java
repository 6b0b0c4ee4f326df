/*
 * Static setters that assign the activity's two injectable fields directly. Each stores the given
 * value as is, null included, and the activity's getters throw when a field is still null.
 */
package com.calvaria.feat_in_app_feedback;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

@SuppressWarnings("unused")
public final class InAppFeedbackActivityInjector {

  public static void injectPreferencesManager(InAppFeedbackActivity instance, BasePreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAnalyticsModule(InAppFeedbackActivity instance,
      AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }
}
