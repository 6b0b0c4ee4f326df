/*
 * Dagger Factory for UpdateFlowCallbacks, the in-app update controller. get() resolves six
 * providers (Context, the Play AppUpdateManager, AnalyticsLogger, ToastFactory,
 * InAppUpdateNotificationManager and BasePreferencesManager) and forwards them, with
 * AppUpdateModule, to provideInAppUpdateController. Each dependency is looked up again on every
 * get(), so whether instances are shared depends on how those providers are scoped.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_in_app_update.InAppUpdateNotificationManager;
import com.calvaria.lib_in_app_update.UpdateFlowCallbacks;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;
import com.google.android.play.core.appupdate.AppUpdateManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InAppUpdateFactory implements Factory<UpdateFlowCallbacks> {
  private final Provider<Context> contextProvider;

  /**
   * This type is produced in this package by AppUpdateFactory from a Context.
   */
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ToastFactory> toasterProvider;

  /**
   * This type is produced in this package by InAppUpdateHelperFactory from a Context and a
   * NotificationManager.
   */
  private final Provider<InAppUpdateNotificationManager> notifierProvider;

  private final Provider<BasePreferencesManager> preferencesManagerProvider;

  private final AppUpdateModule module;

  public InAppUpdateFactory(AppUpdateModule module, Provider<Context> contextProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<ToastFactory> toasterProvider,
      Provider<InAppUpdateNotificationManager> notifierProvider,
      Provider<BasePreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.toasterProvider = toasterProvider;
    this.notifierProvider = notifierProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public UpdateFlowCallbacks get() {
    // All six lookups happen on every call, in the order listed, before the module method runs.
    return provideInAppUpdate(module, contextProvider.get(), appUpdateManagerProvider.get(), analyticsLoggerProvider.get(), toasterProvider.get(), notifierProvider.get(), preferencesManagerProvider.get());
  }

  public static UpdateFlowCallbacks provideInAppUpdate(AppUpdateModule instance, Context context,
      AppUpdateManager appUpdateManager, AnalyticsLogger analyticsModule, ToastFactory toaster,
      InAppUpdateNotificationManager notificationManager, BasePreferencesManager preferencesManager) {
    // A null controller from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppUpdateController(context, appUpdateManager, analyticsModule, toaster, notificationManager, preferencesManager));
  }
}
