/*
 * Assigns the four dependencies of AppFeedbackSheet straight into its public fields. These setters
 * must run before the sheet's getters, which throw while a field is still null.
 */
package com.calvaria.core.feedback;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.feedback2.FeedbackSender;
import com.calvaria.runnel.handler.RunnelHandler;
import com.calvaria.utils.toast.ToastFactory;

public final class AppFeedbackInjector {
  /**
   * Each method writes one field with no null check, so passing null leaves the matching getter
   * throwing later.
   */
  public static void injectAppFeedbackRepository(AppFeedbackSheet instance,
      FeedbackSender appFeedbackRepository) {
    instance.appFeedbackRepository = appFeedbackRepository;
  }

  public static void injectAnalytics(AppFeedbackSheet instance, AnalyticsLogger analytics) {
    instance.analytics = analytics;
  }

  public static void injectRunnelManager(AppFeedbackSheet instance, RunnelHandler runnelManager) {
    instance.runnelManager = runnelManager;
  }

  public static void injectToaster(AppFeedbackSheet instance, ToastFactory toaster) {
    instance.toaster = toaster;
  }
}
