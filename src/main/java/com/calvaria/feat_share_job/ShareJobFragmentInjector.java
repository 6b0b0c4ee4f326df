/*
 * Assigns the analytics and preferences fields of ShareJobBottomSheetFragment; both must be set
 * before onCreateView reads them, or their getters throw.
 */
package com.calvaria.feat_share_job;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

public final class ShareJobFragmentInjector {
  public static void setAnalyticsModule(ShareJobBottomSheetFragment instance,
      AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }

  public static void setPreferencesManager(ShareJobBottomSheetFragment instance,
      BasePreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
