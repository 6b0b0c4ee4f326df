/*
 * Static setters that write the injected fields of AppOpenedTrackingManager directly, one for each
 * of its seven injected dependencies. They rely on those fields being public. No setter checks for
 * null, so a null argument only shows up later, when the matching getter in the manager throws
 * UninitializedPropertyAccessException. Calling a setter again simply replaces the earlier value.
 */
package com.calvaria.tracking;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_fcm.NotificationHandler;
import com.calvaria.lib_fdl.DynamicLinks;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.runnel.handler.RunnelHandler;
import com.calvaria.runnel.repository.RunnelRepository;
import com.calvaria.tracking.utm.UtmParametersProvider;

public final class AppOpenedTrackingManagerInjector {
  public static void setAnalytics(AppOpenedTrackingManager instance, AnalyticsLogger analytics) {
    instance.analytics = analytics;
  }

  public static void setFcmManager(AppOpenedTrackingManager instance, NotificationHandler fcmManager) {
    instance.fcmManager = fcmManager;
  }

  public static void setFirebaseDynamicLinksManager(AppOpenedTrackingManager instance,
      DynamicLinks firebaseDynamicLinksManager) {
    instance.firebaseDynamicLinksManager = firebaseDynamicLinksManager;
  }

  public static void setPreferencesManager(AppOpenedTrackingManager instance,
      BasePreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void setRunnelManager(AppOpenedTrackingManager instance,
      RunnelHandler runnelManager) {
    instance.runnelManager = runnelManager;
  }

  public static void setRunnelRepository(AppOpenedTrackingManager instance,
      RunnelRepository runnelRepository) {
    instance.runnelRepository = runnelRepository;
  }

  public static void setUtmParamsManager(AppOpenedTrackingManager instance,
      UtmParametersProvider utmParamsManager) {
    instance.utmParamsManager = utmParamsManager;
  }
}
