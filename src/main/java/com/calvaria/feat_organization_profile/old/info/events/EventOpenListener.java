/*
 * Callback that receives an event to open; EventOpenForwarder implements it for event rows.
 */
package com.calvaria.feat_organization_profile.old.info.events;

import com.calvaria.model.attendee.Event;

public interface EventOpenListener {
    void open(Event event);
}
