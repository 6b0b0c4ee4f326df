package com.calvaria.feat_onboarding.modals.members;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferences2;

public final class ConnectedMembersDialogInjector {

  public static void injectPreferencesManager(ConnectedMembersDialog instance, BasePreferences2 preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAnalyticsModule(ConnectedMembersDialog instance, AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }
}
