/*
 * Static setters that fill the dialog's public dependency fields; the injection component calls
 * them during injectMembersDialog, at the start of onCreateView.
 */
package com.calvaria.feat_onboarding.modals.members;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

public final class ConnectedMembersDialogInjector {

  public static void injectPreferencesManager(ConnectedMembersDialog instance, BasePreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAnalyticsModule(ConnectedMembersDialog instance, AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }
}
