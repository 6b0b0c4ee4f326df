/*
 * Static setters for RegisterActivity that mirror RegisterLandingPageActivity's injector field for
 * field: the same eight dependencies and the same field names. Each method assigns its argument to
 * the matching field and does nothing else. Nothing is validated, so a null passes through
 * unchanged. Calls are independent of one another and may come in any order.
 */
package com.calvaria.feat_sign_up.register;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_braze.UserIdListener;
import com.calvaria.linkedin.LinkedInManager;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.toast.ToastFactory;

public final class RegisterActivityInjector {
  /**
   * The activity's fields are written directly, so they must be visible within this package.
   */
  public static void injectAdjustEventsManager(RegisterActivity instance, TrackingEvents adjustEventsManager) {
    instance.adjustEventsManager = adjustEventsManager;
  }

  public static void injectAnalytics(RegisterActivity instance, AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }

  public static void injectBraze(RegisterActivity instance, UserIdListener brazeHelper) {
    instance.brazeHelper = brazeHelper;
  }

  public static void injectLinkedIn(RegisterActivity instance, LinkedInManager linkedInManager) {
    instance.linkedInManager = linkedInManager;
  }

  public static void injectPreferences(RegisterActivity instance, BasePreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectToaster(RegisterActivity instance, ToastFactory toaster) {
    instance.toaster = toaster;
  }

  public static void injectUtmParamsManager(RegisterActivity instance, UtmParametersProvider utmParamsManager) {
    instance.utmParamsManager = utmParamsManager;
  }

  /**
   * A second call overwrites the stored factory, and the last assignment wins.
   */
  public static void injectViewModelFactory(RegisterActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
