/*
 * Builds the events networking objects. It creates an EventsService from the shared API client,
 * then wraps that service in an EventsRepositoryImpl exposed as EventsApi, so the repository needs
 * the service to be provided first.
 */
package com.calvaria.lib_network_events.di;

import com.calvaria.lib_network_events.EventsApi;
import com.calvaria.lib_network_events.EventsRepositoryImpl;
import com.calvaria.lib_network_events.EventsService;
import com.calvaria.networking.CalvariaApiClient;

public final class EventsModule {

    public final EventsService provideEventsService(CalvariaApiClient retrofit) {
        return retrofit.createService(EventsService.class);
    }

    public final EventsApi provideEventsRepository(EventsService eventsService) {
        return new EventsRepositoryImpl(eventsService);
    }

}
