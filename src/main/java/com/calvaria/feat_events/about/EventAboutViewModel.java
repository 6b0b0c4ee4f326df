/*
 * Keeps one event in a LiveData resource and replaces it with the event returned after a load or
 * an RSVP request. Only one request is in flight at a time: every new call disposes the previous
 * disposable before storing its own, so a late answer to an older request cannot overwrite a newer
 * one. Answers read the current event from the state, so nothing is sent until the state holds an
 * event.
 */
package com.calvaria.feat_events.about;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.lib_network_events.EventsApi;
import com.calvaria.model.attendee.Attendee;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.attendee.RsvpCode;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the event shown on the about tab and the user's answer to it. Each toggle sends the new
 * answer: a first answer is posted, a change of answer is put on the user's attendee entry, and
 * choosing the current answer again removes it.
 */
public final class EventAboutViewModel extends ViewModel {
    private final Context context;
    private final Logger logger;
    private final EventsApi eventsRepository;
    private final MutableLiveData<Resource<Event>> state;
    /**
     * Holds only the latest request; it is null until the first load or answer.
     */
    private Disposable disposable;

    public EventAboutViewModel(Context context, Logger logger, EventsApi eventsRepository) {
        super();
        this.context = context;
        this.logger = logger;
        this.eventsRepository = eventsRepository;
        this.state = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<Event>> getState() {
        return state;
    }

    /**
     * Fetches the whole event (by id, or by slug when the id is 0) and publishes it.
     */
    public final void loadEvent(Event event) {
        state.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Disposing first drops any pending answer or load, so its callbacks never reach the
        // state.
        dispose();
        disposable = eventsRepository.getEventDetails(event, this::onEventLoaded, it -> {
            state.setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            logger.e("Can't load event: " + it);
            return Unit.INSTANCE;
        });
    }

    public final void toggleGoing() {
        answer(RsvpCode.going);
    }

    public final void toggleMaybeGoing() {
        answer(RsvpCode.maybe_going);
    }

    public final void toggleNotGoing() {
        answer(RsvpCode.not_going);
    }

    /**
     * Picks the call from the current attendee entry. Example: the user is going and taps going,
     * so currentCode equals code and leaveEvent removes the answer. A user who is going and taps
     * maybe_going, with attendee id 42, gets updateToMaybeGoing(eventId, 42). With no attendee
     * entry, tapping going calls attendGoing.
     */
    private void answer(RsvpCode code) {
        Resource<Event> current = state.getValue();
        Event event = current == null ? null : current.getData();
        // With no event yet there is nothing to answer, so the tap is ignored.
        if (event == null) {
            return;
        }
        Attendee attendee = event.getAttendee();
        RsvpCode currentCode = attendee == null ? null : attendee.getStatusCode();
        // The event returned by any RSVP call replaces the state, just as a load does.
        Function1<Event, Unit> onSuccess = this::onEventLoaded;
        Function1<CalvariaError, Unit> onError = it -> {
            // The event is published again unchanged, so the buttons show the answer still held.
            state.setValue(Resource.factory.success(event));
            logger.e("Can't answer event: " + it);
            return Unit.INSTANCE;
        };
        dispose();
        // Checked first, so the same answer tapped twice always leaves, whatever the attendee id.
        if (attendee != null && currentCode == code) {
            disposable = eventsRepository.leaveEvent(event.getId(), attendee.getId(), onSuccess, onError);
        } else if (attendee != null && attendee.getId() != 0L) {
            switch (code) {
                case going:
                    disposable = eventsRepository.joinEvent(event.getId(), attendee.getId(), onSuccess, onError);
                    break;
                case maybe_going:
                    disposable = eventsRepository.updateToMaybeGoing(event.getId(), attendee.getId(), onSuccess, onError);
                    break;
                // Reached for not_going, the only other code the toggles pass.
                default:
                    disposable = eventsRepository.updateToNotGoing(event.getId(), attendee.getId(), onSuccess, onError);
                    break;
            }
        } else {
            switch (code) {
                case going:
                    disposable = eventsRepository.attendGoing(event.getId(), onSuccess, onError);
                    break;
                case maybe_going:
                    disposable = eventsRepository.attendMaybeGoing(event.getId(), onSuccess, onError);
                    break;
                default:
                    disposable = eventsRepository.attendNotGoing(event.getId(), onSuccess, onError);
                    break;
            }
        }
    }

    private Unit onEventLoaded(Event event) {
        state.setValue(Resource.factory.success(event));
        return Unit.INSTANCE;
    }

    private void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels the last request so its callbacks do not touch a cleared model.
        dispose();
    }
}
