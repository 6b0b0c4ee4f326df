/*
 * Static setters that write dependencies straight into fields of RegisterLandingPageActivity, one
 * field per method, eight in all. Each method only assigns its argument, with no null check and no
 * return value. The setters can therefore be called in any order, and a null argument simply
 * leaves that field null. Because the fields are written directly, the activity has to expose them
 * to this package.
 */
package com.calvaria.feat_sign_up.landing_page;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_braze.UserIdListener;
import com.calvaria.linkedin.LinkedInManager;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.toast.ToastFactory;

public final class RegisterLandingPageInjector {
  /**
   * The parameter is typed TrackingEvents, so any implementation of that interface can be stored
   * here.
   */
  public static void injectAdjustEventsManager(RegisterLandingPageActivity instance, TrackingEvents adjustEventsManager) {
    instance.adjustEventsManager = adjustEventsManager;
  }

  public static void injectAnalytics(RegisterLandingPageActivity instance, AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }

  public static void injectBraze(RegisterLandingPageActivity instance, UserIdListener brazeHelper) {
    instance.brazeHelper = brazeHelper;
  }

  public static void injectLinkedIn(RegisterLandingPageActivity instance, LinkedInManager linkedInManager) {
    instance.linkedInManager = linkedInManager;
  }

  public static void injectPreferences(RegisterLandingPageActivity instance, BasePreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectToaster(RegisterLandingPageActivity instance, ToastFactory toaster) {
    instance.toaster = toaster;
  }

  public static void injectUtmParamsManager(RegisterLandingPageActivity instance, UtmParametersProvider utmParamsManager) {
    instance.utmParamsManager = utmParamsManager;
  }

  /**
   * As with every setter here, a repeated call replaces the earlier factory, and the last value
   * assigned is the one the activity holds.
   */
  public static void injectViewModelFactory(RegisterLandingPageActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
