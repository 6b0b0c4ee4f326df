/*
 * Static helpers that each write one supplied dependency into a field of an AbilityTestActivity.
 * Nothing here checks for null or enforces an order, so the caller must run every one of them
 * before the activity reads those fields.
 */
package com.calvaria.feat_ability_test;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_ability_test.state.AbilityTestState;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

public final class AbilityTestActivityInjector {
  public static void injectPreferences(AbilityTestActivity instance, BasePreferencesManager preferences) {
    instance.preferencesManager = preferences;
  }

  /**
   * Sets analyticsModule; the method name and the field name differ, so search for both when
   * tracing this dependency.
   */
  public static void injectAnalytics2(AbilityTestActivity instance, AnalyticsLogger analytics) {
    instance.analyticsModule = analytics;
  }

  public static void injectToaster(AbilityTestActivity instance, ToastFactory toaster) {
    instance.toaster = toaster;
  }

  public static void injectViewModelFactory(AbilityTestActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAbilityTestManager(AbilityTestActivity instance,
      AbilityTestState abilityTestManager) {
    instance.abilityTestManager = abilityTestManager;
  }
}
