package com.calvaria.feat_sign_up.register;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_braze.UserIdListener;
import com.calvaria.linkedin.LinkedInManager;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Static setters that store each dependency in the activity's public field; they only assign and
 * do no checks.
 */
public final class RegisterActivityInjector {
  /**
   * Fills the adjustEventsManager field even though the method is named for tracking.
   */
  public static void injectTracking(RegisterActivity arg, TrackingEvents argValue) {
    arg.adjustEventsManager = argValue;
  }

  public static void injectAnalytics(RegisterActivity arg, AnalyticsLogger argValue) {
    arg.analyticsModule = argValue;
  }

  /**
   * The UserIdListener goes into the field named brazeHelper.
   */
  public static void injectBraze(RegisterActivity arg, UserIdListener argValue) {
    arg.brazeHelper = argValue;
  }

  public static void injectLinkedIn(RegisterActivity arg, LinkedInManager argValue) {
    arg.linkedInManager = argValue;
  }

  public static void injectPreferences(RegisterActivity arg, BasePreferencesManager argValue) {
    arg.preferencesManager = argValue;
  }

  public static void injectUtils(RegisterActivity arg, ToastFactory argValue) {
    arg.toaster = argValue;
  }

  /**
   * The UtmParametersProvider goes into the field named utmParamsManager.
   */
  public static void injectEventTracker(RegisterActivity arg, UtmParametersProvider argValue) {
    arg.utmParamsManager = argValue;
  }

  public static void injectViewModelFactory(RegisterActivity arg, ViewModelProvider.Factory argValue) {
    arg.viewModelFactory = argValue;
  }
}
