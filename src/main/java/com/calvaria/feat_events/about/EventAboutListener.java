/*
 * Click callbacks for the event screen: image taps, RSVP toggles, and opening going or interested
 * attendee lists.
 */
package com.calvaria.feat_events.about;

import com.calvaria.model.attendee.Event;

public interface EventAboutListener {
    void onImageClicked(String url);

    void onGoingClicked();

    void onMaybeClicked();

    void onNotGoingClicked();

    void onGoingShareClicked(Event event);

    void onInterestedShareClicked(Event event);
}
