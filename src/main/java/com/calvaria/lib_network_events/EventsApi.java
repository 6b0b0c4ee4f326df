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
    Disposable getEvent(
            long eventId,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    /**
     * Note the success callback receives a list of Profile, not Event.
     */
    Disposable searchEvents(
            long countryId,
            RsvpCode rsvpCode,
            int pageSize,
            int pageIndex,
            Function1<? super List<Profile>, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    Disposable createEvent(
            Event event,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    Disposable cancelMembership(
            long internalEventId,
            long memberToCancelInternalId,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    Disposable getEventAttendees(
            long internalEventId,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    Disposable getEventFeedback(
            long internalEventId,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    /**
     * Takes two member identifiers, an internal id and a numeric identifier, and both are passed
     * through.
     */
    Disposable getMemberEvents(
            long internalMemberId,
            long memberNumericIdentifier,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    Disposable joinEvent(
            long eventId,
            long memberId,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    Disposable leaveEvent(
            long eventId,
            long memberId,
            Function1<? super Event, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );

    /**
     * Despite the name, only a member id is taken; no event id list is passed.
     */
    Disposable getEventsByIds(
            long memberId,
            Function1<? super List<Event>, Unit> onSuccess,
            Function1<? super CalvariaError, Unit> onError
    );
}
