/*
 * Dagger Factory for the system NotificationManager, obtained through
 * AppUpdateModule.provideNotificationManager with a Context resolved on every get();
 * InAppUpdateHelperFactory consumes this type.
 */
package com.calvaria.core.di.module;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
  private final Provider<Context> contextProvider;

  private final AppUpdateModule module;

  public NotificationManagerFactory(AppUpdateModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(module, contextProvider.get());
  }

  public static NotificationManager provideNotificationManager(AppUpdateModule instance,
      Context context) {
    // A null manager fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }
}
