/*
 * Writes an AnalyticsLogger into the sheet's public field; the sheet's option clicks log through
 * it.
 */
package com.calvaria.feat_onboarding.screens.options;

import com.calvaria.analytics.AnalyticsLogger;

public final class OptionsSheetInjector {

  public static void injectAnalyticsModule(OnboardingOptionsSheet instance, AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }
}
