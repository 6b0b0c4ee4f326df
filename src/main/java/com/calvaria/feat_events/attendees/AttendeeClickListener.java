/*
 * Declares the callback a listener implements to handle a tapped attendee profile.
 */
package com.calvaria.feat_events.attendees;

import com.calvaria.model.profile.Profile;

public interface AttendeeClickListener {
    void onProfileSelected(Profile profile);
}
