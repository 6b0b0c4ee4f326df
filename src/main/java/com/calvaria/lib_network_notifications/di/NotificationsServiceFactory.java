/*
 * Exposes NotificationsModule.provideNotificationsService as a Dagger Factory, with a static
 * method that builds the service directly from a module and client, without providers.
 */
package com.calvaria.lib_network_notifications.di;

import com.calvaria.lib_network_notifications.NotificationsService;
import com.calvaria.networking.CalvariaApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a NotificationsService from the module using the CalvariaApiClient supplied by the provider on
 * each get().
 */
public final class NotificationsServiceFactory implements Factory<NotificationsService> {
  private final NotificationsModule module;

  private final Provider<CalvariaApiClient> retrofitProvider;

  public NotificationsServiceFactory(NotificationsModule module,
      Provider<CalvariaApiClient> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsService get() {
    // The client comes from the provider at each call, so this factory holds no service of its
    // own.
    return createNotificationsService(module, retrofitProvider.get());
  }

  public static NotificationsService createNotificationsService(NotificationsModule instance,
      CalvariaApiClient retrofit) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsService(retrofit));
  }
}
