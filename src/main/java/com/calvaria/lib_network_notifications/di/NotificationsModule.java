/*
 * Creates the notifications service from the shared API client, and a new
 * NotificationsRepositoryImpl around a given service; the factories in this package call these two
 * methods to build the graph's objects.
 */
package com.calvaria.lib_network_notifications.di;

import com.calvaria.lib_network_notifications.NotificationsRepository;
import com.calvaria.lib_network_notifications.NotificationsRepositoryImpl;
import com.calvaria.lib_network_notifications.NotificationsService;
import com.calvaria.networking.CalvariaApiClient;

public final class NotificationsModule {
    public final NotificationsService provideNotificationsService(CalvariaApiClient retrofit) {
        return retrofit.createService(NotificationsService.class);
    }

    public final NotificationsRepository provideNotificationsRepository(NotificationsService notificationsService) {
        return new NotificationsRepositoryImpl(notificationsService);
    }
}
