package com.calvaria.lib_network_notifications.di;

import com.calvaria.lib_network_notifications.NotificationsService;
import com.calvaria.networking.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a NotificationsService from the module using the ApiClient supplied by the provider on
 * each get().
 */
public final class NotificationsServiceFactory implements Factory<NotificationsService> {
  private final NotificationsModule module;

  private final Provider<ApiClient> retrofitProvider;

  public NotificationsServiceFactory(NotificationsModule module,
      Provider<ApiClient> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsService get() {
    return createNotificationsService(module, retrofitProvider.get());
  }

  /**
   * Static entry that skips the factory instance; the created service is passed through
   * Preconditions before return.
   */
  public static NotificationsService createNotificationsService(NotificationsModule instance,
      ApiClient retrofit) {
    return Preconditions.e(instance.provideNotificationsService(retrofit));
  }
}
