/*
 * Asks FcmManagerFactory for a NotificationHandler built from the context and analytics logger,
 * and throws a NullPointerException instead of returning null if the module returns null.
 */
package com.calvaria.lib_fcm.injection;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_fcm.NotificationHandler;

import dagger.internal.Preconditions;

public final class FcmHandlerFactory {
  public static NotificationHandler provideFcmHandler(FcmManagerFactory module, Context context,
      AnalyticsLogger analyticsLogger) {
    return Preconditions.checkNotNullFromProvides(module.create(context, analyticsLogger));
  }
}
