/*
 * Dagger Factory for InAppUpdateNotificationManager: each get() resolves a Context and a system
 * NotificationManager, then calls AppUpdateModule.provideInAppUpdateNotifier. The
 * NotificationManager type is produced in this package by NotificationManagerFactory from the same
 * module, so this helper depends on that binding.
 */
package com.calvaria.core.di.module;

import android.app.NotificationManager;
import android.content.Context;

import com.calvaria.lib_in_app_update.InAppUpdateNotificationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InAppUpdateHelperFactory implements Factory<InAppUpdateNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final AppUpdateModule module;

  public InAppUpdateHelperFactory(AppUpdateModule module, Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public InAppUpdateNotificationManager get() {
    return provideUpdateDelegate(module, contextProvider.get(), notificationManagerProvider.get());
  }

  public static InAppUpdateNotificationManager provideUpdateDelegate(AppUpdateModule instance,
      Context context, NotificationManager notificationManager) {
    // The static method is named provideUpdateDelegate but calls the module's
    // provideInAppUpdateNotifier; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppUpdateNotifier(context, notificationManager));
  }
}
