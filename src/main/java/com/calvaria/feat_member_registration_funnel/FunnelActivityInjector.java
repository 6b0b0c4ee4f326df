/*
 * Static setters that each write one public field of a MemberRegistrationFunnelActivity: the
 * analytics logger, the view-model factory or the toast factory. onCreate passes viewModelFactory
 * to ViewModelProviders to obtain the funnel's shared view model.
 */
package com.calvaria.feat_member_registration_funnel;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Field setters used by dependency injection for the funnel activity.
 */
public final class FunnelActivityInjector {
  public static void setAnalyticsModule(MemberRegistrationFunnelActivity instance, AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }

  public static void setViewModelFactory(MemberRegistrationFunnelActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setToaster(MemberRegistrationFunnelActivity instance, ToastFactory toaster) {
    instance.toaster = toaster;
  }
}
