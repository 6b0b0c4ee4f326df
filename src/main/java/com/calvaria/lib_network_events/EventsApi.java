/*
 * Declares event attendance and lookup calls that report through Kotlin function callbacks; each
 * call takes an onSuccess for the result and an onError that receives a CalvariaError. RSVP
 * changes come in two shapes: the attend methods take only the event id, while the update, join
 * and leave methods also take an attendee id. Java callers implement Function1 and return
 * Unit.INSTANCE from each callback.
 */
package com.calvaria.lib_network_events;

import com.calvaria.model.attendee.Event;
import com.calvaria.model.attendee.RsvpCode;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile.Profile;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Each call returns a Disposable from the request setup; results come only through onSuccess or onError.
 */
public interface EventsApi {
    Disposable attendMaybeGoing(
            long eventId,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    /**
     * Takes an RSVP code, a page size and a page index along with the event id, and delivers a
     * list of profiles.
     */
    Disposable getAttendees(
            long eventId,
            RsvpCode rsvpCode,
            int pageSize,
            int pageIndex,
            Function1<? super List<Profile>, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    /**
     * Takes a whole Event rather than an id and reports an Event on success.
     */
    Disposable getEventDetails(
            Event event,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    Disposable updateToNotGoing(
            long eventId,
            long attendeeId,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    Disposable attendGoing(
            long eventId,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    Disposable attendNotGoing(
            long eventId,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    Disposable updateToMaybeGoing(
            long eventId,
            long attendeeId,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    Disposable joinEvent(
            long eventId,
            long attendeeId,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    Disposable leaveEvent(
            long eventId,
            long attendeeId,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    /**
     * Keyed by organization id, and yields a list of events rather than a single one.
     */
    Disposable getOrganizationEvents(
            long organizationId,
            Function1<? super List<Event>, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );
}
