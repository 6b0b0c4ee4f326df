/*
 * Contract of the events feature's injector: four methods that fill the events activity, the
 * attendees activity and the feed and about fragments, plus a builder.
 */
package com.calvaria.feat_events.injection;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_events.EventsActivity;
import com.calvaria.feat_events.about.EventAboutFragment;
import com.calvaria.feat_events.attendees.AttendeesActivity;
import com.calvaria.feat_events.feed.EventFeedFragment;

public interface EventsComponent {

    void injectFeed(EventFeedFragment eventFeedFragment);

    void injectEventDetail(EventAboutFragment eventAboutFragment);

    void injectEventsActivity(EventsActivity eventsActivity);

    void injectAttendeesActivity(AttendeesActivity attendeesActivity);

    /**
     * Both setters return the builder for chaining, and build needs both values to have been set.
     */
    interface Builder {
        Builder coreComponent(CoreComponent coreComponent);
        Builder context(Context context);
        EventsComponent build();
    }
}
