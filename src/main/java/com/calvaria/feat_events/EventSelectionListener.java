package com.calvaria.feat_events;

import com.calvaria.model.attendee.Event;

/**
 * Click handler of the events screen's action button; receives the event the screen shows.
 */
public interface EventSelectionListener {
    void onEventSelected(Event event);
}
