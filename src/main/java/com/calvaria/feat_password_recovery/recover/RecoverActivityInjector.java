/*
 * Writes the analytics logger and the view model factory straight into a
 * RetrievePasswordActivity's fields; RecoveryComponentImpl calls both after setting the fields
 * common to both screens.
 */
package com.calvaria.feat_password_recovery.recover;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;

public final class RecoverActivityInjector {

  public static void injectAnalytics(
      RetrievePasswordActivity instance, AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }

  public static void injectViewModelFactory(
      RetrievePasswordActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
