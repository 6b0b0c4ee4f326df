package com.calvaria.feat_sign_up.register.signin;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;

/**
 * Static setters that write SignInFragment's two injectable fields directly. Each one only
 * assigns, so call order does not matter and a later call overwrites an earlier one.
 */
public final class SignInFragmentInjector {
  public static void injectAnalytics(SignInFragment instance, AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }

  public static void injectViewModelFactory(SignInFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
