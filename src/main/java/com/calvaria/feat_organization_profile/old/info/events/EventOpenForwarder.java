/*
 * Implements EventOpenListener by passing the event to the adapter's openEvent callback, which it
 * reads from the adapter on every call.
 */
package com.calvaria.feat_organization_profile.old.info.events;

import com.calvaria.model.attendee.Event;

public final class EventOpenForwarder implements EventOpenListener {
    final EventsAdapter adapter;

    EventOpenForwarder(EventsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void open(Event event) {
        adapter.getOpenEvent().invoke(event);
    }
}
