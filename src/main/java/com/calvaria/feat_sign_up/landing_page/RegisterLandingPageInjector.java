package com.calvaria.feat_sign_up.landing_page;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_braze.UserIdListener;
import com.calvaria.linkedin.LinkedInManager;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Static setters that store each dependency in the activity's public field; every method only
 * assigns and does no null or order checks.
 */
public final class RegisterLandingPageInjector {
  /**
   * Fills the adjustEventsManager field, so the field name and the method name differ.
   */
  public static void injectTracking(RegisterLandingPageActivity arg, TrackingEvents argValue) {
    arg.adjustEventsManager = argValue;
  }

  public static void injectAnalytics(RegisterLandingPageActivity arg, AnalyticsLogger argValue) {
    arg.analyticsModule = argValue;
  }

  /**
   * The UserIdListener goes into the field named brazeHelper.
   */
  public static void injectBraze(RegisterLandingPageActivity arg, UserIdListener argValue) {
    arg.brazeHelper = argValue;
  }

  public static void injectLinkedIn(RegisterLandingPageActivity arg, LinkedInManager argValue) {
    arg.linkedInManager = argValue;
  }

  public static void injectPreferences(RegisterLandingPageActivity arg, BasePreferencesManager argValue) {
    arg.preferencesManager = argValue;
  }

  public static void injectUtils(RegisterLandingPageActivity arg, ToastFactory argValue) {
    arg.toaster = argValue;
  }

  /**
   * The UtmParametersProvider goes into the field named utmParamsManager.
   */
  public static void injectEventTracker(RegisterLandingPageActivity arg, UtmParametersProvider argValue) {
    arg.utmParamsManager = argValue;
  }

  public static void injectViewModelFactory(RegisterLandingPageActivity arg, ViewModelProvider.Factory argValue) {
    arg.viewModelFactory = argValue;
  }
}
