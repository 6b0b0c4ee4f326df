/*
 * Lets Dagger obtain a NotificationsRepository: get() asks its provider for the service and then
 * calls the module, so each get() builds a new repository.
 */
package com.calvaria.lib_network_notifications.di;

import com.calvaria.lib_network_notifications.NotificationsRepository;
import com.calvaria.lib_network_notifications.NotificationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsRepositoryFactory implements Factory<NotificationsRepository> {
  private final NotificationsModule module;

  /**
   * Resolved on every get(), not in the constructor, so the service is fetched only when a
   * repository is actually requested.
   */
  private final Provider<NotificationsService> notificationsServiceProvider;

  public NotificationsRepositoryFactory(NotificationsModule module,
      Provider<NotificationsService> notificationsServiceProvider) {
    this.module = module;
    this.notificationsServiceProvider = notificationsServiceProvider;
  }

  @Override
  public NotificationsRepository get() {
    return createNotificationsRepository(module, notificationsServiceProvider.get());
  }

  public static NotificationsRepository createNotificationsRepository(NotificationsModule instance,
      NotificationsService notificationsService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsRepository(notificationsService));
  }
}
