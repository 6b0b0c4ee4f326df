/*
 * Assigns NotificationSettingsFragment's two public dependency fields from outside. Both setters
 * must run before the fragment's view model or analytics logger is used, because the fragment
 * reads these fields directly.
 */
package com.calvaria.settings.notifications.callbacks;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ViewModelFactory;

public final class NotificationSettingsInjector {
  public static void setViewModelFactory(final NotificationSettingsFragment instance,
                                         final ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setAnalyticsModule(final NotificationSettingsFragment instance,
                                        final AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }
}
