/*
 * Loads an event's attendees one page at a time for a given RSVP status and publishes loading,
 * success and error resources through two LiveData streams: one for the first or refreshed load
 * and one for later pages. Both loads share one page counter, which starts at 1 and goes up only
 * after a successful response. A getMoreAttendees call that follows a successful getAttendees
 * therefore asks for the next page. The last eventId and status are kept so the refresh methods
 * can repeat a request, and both subscriptions are disposed in onCleared.
 */
package com.calvaria.feat_events.attendees;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import com.calvaria.lib_network_events.EventsApi;
import com.calvaria.model.attendee.RsvpCode;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;

public final class AttendeesViewModel extends ViewModel {
    public static final Companion Companion = new Companion();
    private static final String TAG;
    /**
     * Set by each load and read again by the refresh methods.
     */
    private long eventId;
    private Disposable disposable;
    private Disposable moreDisposable;
    private final Context context;
    private final Logger logger;
    private final EventsApi eventsRepository;
    private final MutableLiveData<Resource<List<Profile>>> attendeesLiveData;
    private final MutableLiveData<Resource<List<Profile>>> moreAttendeesLiveData;
    /**
     * Next page to request, 1-based, shared by both load paths.
     */
    private int page;
    private RsvpCode status;

    static {
        TAG = "AttendeesVM";
    }

    public AttendeesViewModel(Context context, Logger logger, EventsApi eventsRepository) {
        super();
        this.context = context;
        this.logger = logger;
        this.eventsRepository = eventsRepository;
        this.attendeesLiveData = new MutableLiveData<>();
        this.moreAttendeesLiveData = new MutableLiveData<>();
        this.page = 1;
        this.status = RsvpCode.other;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Either subscription may be null if its load never started.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable moreDisposable = this.moreDisposable;
        if (moreDisposable != null) {
            moreDisposable.dispose();
        }
    }

    public final void getAttendees(long eventId, RsvpCode status) {
        this.eventId = eventId;
        this.status = status;
        // Loading is posted before the request starts, so observers see it before any result.
        attendeesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Asks for 15 attendees at the current page; for example, page 1 succeeds, page becomes 2,
        // and the next load asks for page 2.
        disposable = eventsRepository.getAttendees(eventId, status, 15, page, it -> {
            getAttendeesLiveData().setValue(Resource.factory.success(it));
            setPage(getPage() + 1);
            return Unit.INSTANCE;
        }, it -> {
            // The page is not advanced on failure, so a repeated load asks for the same page.
            getAttendeesLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            logger.e("Can't get attendees: " + it);
            return Unit.INSTANCE;
        });
    }

    public final MutableLiveData<Resource<List<Profile>>> getAttendeesLiveData() {
        return attendeesLiveData;
    }

    public final long getEventId() {
        return eventId;
    }

    public final void getMoreAttendees(long eventId, RsvpCode status) {
        this.eventId = eventId;
        this.status = status;
        moreAttendeesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Reassigning moreDisposable drops the reference to the previous subscription; the shared
        // page decides which page is fetched.
        moreDisposable = eventsRepository.getAttendees(eventId, status, 15, page, it -> {
            getMoreAttendeesLiveData().setValue(Resource.factory.success(it));
            setPage(getPage() + 1);
            return Unit.INSTANCE;
        }, it -> {
            getMoreAttendeesLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            logger.e("Can't get more attendees: " + it);
            return Unit.INSTANCE;
        });
    }

    public final MutableLiveData<Resource<List<Profile>>> getMoreAttendeesLiveData() {
        return moreAttendeesLiveData;
    }

    public final int getPage() {
        return page;
    }

    public final RsvpCode getStatus() {
        return status;
    }

    public final void refreshAttendees() {
        // Observers get the loading state at once, while the request itself runs later through
        // runAfterDelay.
        attendeesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
            // Resetting to 1 makes the reload start from the first page rather than continue from
            // where paging stopped.
            setPage(1);
            getAttendees(getEventId(), getStatus());
            return Unit.INSTANCE;
        }, 1, null);
    }

    public final void refreshMoreAttendees() {
        moreAttendeesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
            // The page is not reset here, so this repeats the current page; after a failed request
            // for page 3 it asks for page 3 again.
            getMoreAttendees(getEventId(), getStatus());
            return Unit.INSTANCE;
        }, 1, null);
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getTAG() {
            return TAG;
        }
    }
}
