/*
 * Builds an EventsService through the given module. Dagger's checkNotNullFromProvides makes a null
 * service throw NullPointerException at once.
 */
package com.calvaria.lib_network_events.di;

import com.calvaria.lib_network_events.EventsService;
import com.calvaria.networking.CalvariaApiClient;

import dagger.internal.Preconditions;

public final class EventsServiceFactory {

    public static EventsService proxyProvideEventsService(EventsModule instance, CalvariaApiClient retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideEventsService(retrofit));
    }
}
