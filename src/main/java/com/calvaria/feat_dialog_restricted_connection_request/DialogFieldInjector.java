/*
 * Assigns the dialog's two public dependency fields; the dialog's injector calls both setters
 * during inject.
 */
package com.calvaria.feat_dialog_restricted_connection_request;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.PreferencesManager;

public final class DialogFieldInjector {
  public static void setAnalytics(RestrictedConnectionRequestDialog instance,
      AnalyticsLogger analytics) {
    instance.analyticsModule = analytics;
  }

  public static void setPreferences(RestrictedConnectionRequestDialog instance,
      PreferencesManager preferences) {
    instance.preferencesManager = preferences;
  }
}
