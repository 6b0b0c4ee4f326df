/*
 * Implements the events API over EventsService with RxJava. Each public method starts one request
 * on the io scheduler, unwraps the "result" member of the JSON reply, and converts it with Gson
 * into an Event or a list of Profile or Event. It then switches to the Android main thread before
 * calling success. Errors from the request or from parsing go to failure after conversion to a
 * CalvariaError. Each call returns its Disposable, so disposing it before the reply arrives stops
 * both callbacks; the only shared state is the injected service and one lazily built Gson.
 */
package com.calvaria.lib_network_events;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.attendee.RsvpCode;
import com.calvaria.model.profile.Profile;
import com.calvaria.networking.ErrorExtensionsKt;
import com.calvaria.networking.NetworkErrorConverter;

import io.reactivex.Flowable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

// Service calls go through the generated $default variants so that the parameters flagged in the mask keep their declared defaults.
public final class EventsRepositoryImpl implements EventsApi {
    /**
     * Every method sends its request through this service, and it is never reassigned after
     * construction.
     */
    private final EventsService eventsService;
    /**
     * Built on first use and then reused for every later getGson() call; only getAttendees and
     * getEventDetails read it, the other methods build a fresh Gson per response.
     */
    private final Lazy gson$delegate = LazyKt.lazy(() -> new Gson());

    public EventsRepositoryImpl(EventsService eventsService) {
        this.eventsService = eventsService;
    }

    @Override
    public io.reactivex.disposables.Disposable joinEvent(long eventId, long attendeeId, kotlin.jvm.functions.Function1<? super com.calvaria.model.attendee.Event, kotlin.Unit> success, kotlin.jvm.functions.Function1<? super com.calvaria.model.error.CalvariaError, kotlin.Unit> failure) {
        // Sets this attendee's status to going via updateStatus. If the reply has no "result"
        // member, the first map returns null, which RxJava 2 rejects, so the caller gets failure
        // rather than a null Event.
        return EventsService.EventsServiceDefaults.updateStatus(this.eventsService, null, eventId, attendeeId, new EventsService.StatusBody(RsvpCode.going.name()), 1, null).subscribeOn(Schedulers.io()).map((JsonObject it) -> it.getAsJsonObject("result")).map((JsonObject it) -> new Gson().fromJson(it, Event.class)).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> success.invoke(it), it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public io.reactivex.disposables.Disposable getAttendees(long eventId, com.calvaria.model.attendee.RsvpCode status, int limit, int page, kotlin.jvm.functions.Function1<? super java.util.List<com.calvaria.model.profile.Profile>, kotlin.Unit> success, kotlin.jvm.functions.Function1<? super com.calvaria.model.error.CalvariaError, kotlin.Unit> failure) {
        // Sends the status as its enum name, so RsvpCode.going becomes "going", and passes limit
        // and page through unchanged. A "result" that is not an array makes getAsJsonArray throw,
        // which ends in failure.
        return EventsService.EventsServiceDefaults.getAttendees(this.eventsService, null, eventId, status.name(), limit, page, 1, null).subscribeOn(Schedulers.io()).map((JsonObject it) -> it.get("result")).map((JsonElement it) -> it.getAsJsonArray()).map((JsonArray it) -> {
            // A JsonArray is only Iterable, not a Collection, so the initial capacity falls back
            // to 10; the list still grows past that for larger pages.
            List<Profile> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
            for (JsonElement attendeeJson : it) {
                // Only the nested "profile" object of each attendee entry is kept. If an entry has
                // no "profile" member, Gson returns null for it and a null Profile is added to the
                // list.
                list.add(getGson().fromJson(attendeeJson.getAsJsonObject().get("profile"), Profile.class));
            }
            return list;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> success.invoke(it), it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public io.reactivex.disposables.Disposable getEventDetails(com.calvaria.model.attendee.Event event, kotlin.jvm.functions.Function1<? super com.calvaria.model.attendee.Event, kotlin.Unit> success, kotlin.jvm.functions.Function1<? super com.calvaria.model.error.CalvariaError, kotlin.Unit> failure) {
        // An id of 0 counts as unset, so the request falls back to the slug. For example, an Event
        // with id 0 and a slug is fetched by slug, while any nonzero id is used even when a slug
        // is also present.
        Single<JsonObject> eventRequest = event.getId() != 0L ? EventsService.EventsServiceDefaults.getEventsDetails(this.eventsService, event.getId(), null, 2, null) : EventsService.EventsServiceDefaults.getEventsDetails(this.eventsService, event.getSlug(), null, 2, null);
        // Errors here are converted by NetworkErrorConverter.INSTANCE instead of the
        // toNetworkError extension used elsewhere; both yield the CalvariaError that failure
        // takes.
        return eventRequest.subscribeOn(Schedulers.io()).map((JsonObject it) -> it.get("result")).map((JsonElement it) -> it.getAsJsonObject()).map((JsonObject it) -> getGson().fromJson(it, Event.class)).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> success.invoke(it), it -> failure.invoke(NetworkErrorConverter.INSTANCE.toNetworkError(it)));
    }

    @Override
    public io.reactivex.disposables.Disposable leaveEvent(long eventId, long attendeeId, kotlin.jvm.functions.Function1<? super com.calvaria.model.attendee.Event, kotlin.Unit> success, kotlin.jvm.functions.Function1<? super com.calvaria.model.error.CalvariaError, kotlin.Unit> failure) {
        // Removes the attendee's status with deleteStatus. The reply still carries an Event under
        // "result", which is parsed the same way as after joining.
        return EventsService.EventsServiceDefaults.deleteStatus(this.eventsService, null, eventId, attendeeId, 1, null).subscribeOn(Schedulers.io()).map((JsonObject it) -> it.getAsJsonObject("result")).map((JsonObject it) -> new Gson().fromJson(it, Event.class)).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> success.invoke(it), it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public io.reactivex.disposables.Disposable getOrganizationEvents(long organizationId, kotlin.jvm.functions.Function1<? super java.util.List<com.calvaria.model.attendee.Event>, kotlin.Unit> success, kotlin.jvm.functions.Function1<? super com.calvaria.model.error.CalvariaError, kotlin.Unit> failure) {
        // Lists an organization's events, always sending the fixed string "all". Each array
        // element is mapped straight to an Event, without unwrapping a nested member as
        // getAttendees does.
        return EventsService.EventsServiceDefaults.getEventsList(this.eventsService, null, organizationId, "all", 1, null).subscribeOn(Schedulers.io()).map((JsonObject it) -> it.get("result")).map((JsonElement it) -> it.getAsJsonArray()).map((JsonArray it) -> {
            List<Event> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
            for (JsonElement json : it) {
                // A new Gson is built for every element here, not once per response and not
                // through getGson().
                list.add(new Gson().fromJson(json, Event.class));
            }
            return list;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> success.invoke(it), it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    private final Gson getGson() {
        // Kotlin's lazy defaults to synchronized initialization, so mappers running on io threads
        // that call this at the same time still share a single Gson.
        return (Gson) this.gson$delegate.getValue();
    }

    @Override
    public io.reactivex.disposables.Disposable updateToNotGoing(long eventId, long attendeeId, kotlin.jvm.functions.Function1<? super com.calvaria.model.attendee.Event, kotlin.Unit> success, kotlin.jvm.functions.Function1<? super com.calvaria.model.error.CalvariaError, kotlin.Unit> failure) {
        // Unlike attendNotGoing, this changes a given attendee's status through updateStatus
        // rather than posting attendEvent without an attendee id.
        return EventsService.EventsServiceDefaults.updateStatus(this.eventsService, null, eventId, attendeeId, new EventsService.StatusBody(RsvpCode.not_going.name()), 1, null).subscribeOn(Schedulers.io()).map((JsonObject it) -> it.getAsJsonObject("result")).map((JsonObject it) -> new Gson().fromJson(it, Event.class)).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> success.invoke(it), it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public io.reactivex.disposables.Disposable attendMaybeGoing(long eventId, kotlin.jvm.functions.Function1<? super com.calvaria.model.attendee.Event, kotlin.Unit> success, kotlin.jvm.functions.Function1<? super com.calvaria.model.error.CalvariaError, kotlin.Unit> failure) {
        // attendMaybeGoing, attendGoing and attendNotGoing each post attendEvent with no attendee
        // id, sending maybe_going, going and not_going respectively, and return the updated Event.
        return EventsService.EventsServiceDefaults.attendEvent(this.eventsService, null, eventId, new EventsService.StatusBody(RsvpCode.maybe_going.name()), 1, null).subscribeOn(Schedulers.io()).map((JsonObject it) -> it.getAsJsonObject("result")).map((JsonObject it) -> new Gson().fromJson(it, Event.class)).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> success.invoke(it), it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public io.reactivex.disposables.Disposable attendGoing(long eventId, kotlin.jvm.functions.Function1<? super com.calvaria.model.attendee.Event, kotlin.Unit> success, kotlin.jvm.functions.Function1<? super com.calvaria.model.error.CalvariaError, kotlin.Unit> failure) {
        // Sends the same going status as joinEvent, but through attendEvent and without an
        // attendee id.
        return EventsService.EventsServiceDefaults.attendEvent(this.eventsService, null, eventId, new EventsService.StatusBody(RsvpCode.going.name()), 1, null).subscribeOn(Schedulers.io()).map((JsonObject it) -> it.getAsJsonObject("result")).map((JsonObject it) -> new Gson().fromJson(it, Event.class)).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> success.invoke(it), it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public io.reactivex.disposables.Disposable attendNotGoing(long eventId, kotlin.jvm.functions.Function1<? super com.calvaria.model.attendee.Event, kotlin.Unit> success, kotlin.jvm.functions.Function1<? super com.calvaria.model.error.CalvariaError, kotlin.Unit> failure) {
        // A reply whose "result" is missing ends in failure here too, because the first map would
        // return null.
        return EventsService.EventsServiceDefaults.attendEvent(this.eventsService, null, eventId, new EventsService.StatusBody(RsvpCode.not_going.name()), 1, null).subscribeOn(Schedulers.io()).map((JsonObject it) -> it.getAsJsonObject("result")).map((JsonObject it) -> new Gson().fromJson(it, Event.class)).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> success.invoke(it), it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public io.reactivex.disposables.Disposable updateToMaybeGoing(long eventId, long attendeeId, kotlin.jvm.functions.Function1<? super com.calvaria.model.attendee.Event, kotlin.Unit> success, kotlin.jvm.functions.Function1<? super com.calvaria.model.error.CalvariaError, kotlin.Unit> failure) {
        // Follows the same updateStatus path as joinEvent and updateToNotGoing, differing only in
        // sending maybe_going.
        return EventsService.EventsServiceDefaults.updateStatus(this.eventsService, null, eventId, attendeeId, new EventsService.StatusBody(RsvpCode.maybe_going.name()), 1, null).subscribeOn(Schedulers.io()).map((JsonObject it) -> it.getAsJsonObject("result")).map((JsonObject it) -> new Gson().fromJson(it, Event.class)).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> success.invoke(it), it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }
}
