/*
 * Static entry point that asks an EventsModule for the repository. It passes the result through
 * Dagger's checkNotNullFromProvides, so a null result throws NullPointerException instead of being
 * injected.
 */
package com.calvaria.lib_network_events.di;

import com.calvaria.lib_network_events.EventsApi;
import com.calvaria.lib_network_events.EventsService;

import dagger.internal.Preconditions;

public final class EventsRepositoryFactory {

    public static EventsApi proxyProvideEventsRepository(EventsModule instance, EventsService eventsService) {
        return Preconditions.checkNotNullFromProvides(instance.provideEventsRepository(eventsService));
    }
}
