/*
 * Sets each of the activity's four injected fields from a supplied value, one static method per
 * field. The fields are public so this class can assign them, and each method touches only its own
 * field, so call order does not matter.
 */
package com.calvaria.feat_career_preferences;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

public final class JobSeekingPreferencesActivityInjector {
  public static void injectViewModelFactory(JobSeekingPreferencesActivity instance,
      JobSeekingViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResourceProvider(JobSeekingPreferencesActivity instance,
      ToastFactory resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPreferencesManager(JobSeekingPreferencesActivity instance,
      BasePreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAnalytics(JobSeekingPreferencesActivity instance,
      AnalyticsLogger analytics) {
    instance.analytics = analytics;
  }
}
