/*
 * Backs the organization info screen with five LiveData streams: a member preview, the member
 * total, albums, events and a conversation progress indicator. Each load method first posts a
 * loading Resource, then subscribes to a repository whose success or ApiError callback replaces it
 * with a success or error Resource. The schedule variants post loading at once and call the
 * matching load method after a one-second main-thread timer. openConversation creates a
 * conversation with the organization and hands it to a caller callback. Each Disposable field
 * holds the latest subscription of its kind, and onCleared disposes all four.
 */
package com.calvaria.feat_organization_profile.old.info;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_organization_profile.OrganizationProfileStrings;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_events.EventsApi;
import com.calvaria.lib_network_inbox.ConversationRepository;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.model.album.Album;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.message.Conversation;
import com.calvaria.model.profile3.Member;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class OrganizationInfoViewModel extends ViewModel {

    public static final Companion Companion = new Companion(null);

    /**
     * Used only to build error resources and the opening-conversation message text.
     */
    @NonNull
    private final Context context;

    @NonNull
    private final AnalyticsLogger analyticsModule;

    @NonNull
    private final Logger logger;

    @NonNull
    private final ToastFactory toaster;

    @NonNull
    private final SearchDataSource searchRepository;

    @NonNull
    private final AlbumsRepository albumsRepository;

    @NonNull
    private final EventsApi eventsRepository;

    @NonNull
    private final ConversationRepository inboxRepository;

    @NonNull
    private final MutableLiveData<Resource<List<Member>>> membersState;

    /**
     * Starts at 0 in the constructor so observers read a number before the first members response;
     * after that it holds the server total, not the size of the preview list.
     */
    @NonNull
    private MutableLiveData<Integer> membersCount;

    @NonNull
    private final MutableLiveData<Resource<List<Album>>> albumsState;

    @NonNull
    private final MutableLiveData<Resource<List<Event>>> eventsState;

    @NonNull
    private final MutableLiveData<ViewVisibility> conversationState;

    /**
     * These handles stay null until the matching load or schedule call runs; each assignment
     * replaces the earlier handle, so onCleared disposes only the latest one of each kind.
     */
    @Nullable
    private Disposable membersDisposable;

    @Nullable
    private Disposable albumsDisposable;

    @Nullable
    private Disposable eventsDisposable;

    @Nullable
    private Disposable conversationDisposable;

    public OrganizationInfoViewModel(
            @NonNull Context context,
            @NonNull AnalyticsLogger analyticsModule,
            @NonNull Logger logger,
            @NonNull ToastFactory toaster,
            @NonNull SearchDataSource searchRepository,
            @NonNull AlbumsRepository albumsRepository,
            @NonNull EventsApi eventsRepository,
            @NonNull ConversationRepository inboxRepository
    ) {
        super();
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.logger = logger;
        this.toaster = toaster;
        this.searchRepository = searchRepository;
        this.albumsRepository = albumsRepository;
        this.eventsRepository = eventsRepository;
        this.inboxRepository = inboxRepository;

        this.membersState = new MutableLiveData<>();

        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        mutableLiveData.setValue(0);
        this.membersCount = mutableLiveData;

        this.albumsState = new MutableLiveData<>();
        this.eventsState = new MutableLiveData<>();
        this.conversationState = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The null checks cover kinds of request that were never started.
        if (membersDisposable != null) membersDisposable.dispose();
        if (albumsDisposable != null) albumsDisposable.dispose();
        if (eventsDisposable != null) eventsDisposable.dispose();
        if (conversationDisposable != null) conversationDisposable.dispose();
    }

    @NonNull
    public final MutableLiveData<Resource<List<Album>>> getAlbumsState() {
        return albumsState;
    }

    @NonNull
    public final MutableLiveData<Resource<List<Event>>> getEventsState() {
        return eventsState;
    }

    @NonNull
    public final MutableLiveData<Resource<List<Member>>> getMembersState() {
        return membersState;
    }

    @NonNull
    public final MutableLiveData<ViewVisibility> getConversationState() {
        return conversationState;
    }

    @NonNull
    public final MutableLiveData<Integer> getMembersCount() {
        return membersCount;
    }

    public final void loadAlbums(long organizationId) {
        // Observers see loading at once, before the repository call is made.
        albumsState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // A second call disposes the earlier request before replacing albumsDisposable, so only
        // the latest one can update the state.
        if (albumsDisposable != null) albumsDisposable.dispose();
        albumsDisposable = albumsRepository.getAlbums(
                organizationId,
                (@NonNull List<Album> it) -> {
                    // Success stores the album list unchanged.
                    albumsState.setValue(Resource.factory.success(it));
                    return Unit.INSTANCE;
                },
                (@NonNull ApiError it) -> {
                    // On failure the state becomes an error Resource built from the context; the
                    // ApiError itself goes only to the log, not into the state.
                    albumsState.setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                    logger.e("Can't get albums : " + it);
                    return Unit.INSTANCE;
                }
        );
    }

    public final void loadEvents(long organizationId) {
        eventsState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // The returned handle replaces eventsDisposable, including the timer handle left there by
        // scheduleEvents.
        eventsDisposable = eventsRepository.getOrganizationEvents(
                organizationId,
                (@NonNull List<Event> it) -> {
                    eventsState.setValue(Resource.factory.success(it));
                    return Unit.INSTANCE;
                },
                (@NonNull ApiError it) -> {
                    eventsState.setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                    logger.e("Can't get events : " + it);
                    return Unit.INSTANCE;
                }
        );
    }

    public final void loadMembers(long organizationId) {
        membersState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // The callback receives the page list plus a total and a page count; the page count is not
        // used.
        membersDisposable = searchRepository.searchMembers(
                organizationId,
                1,
                (@NonNull List<Member> list, Integer total, Integer pageCount) -> {
                    // Only the first three members are shown
                    membersState.setValue(Resource.factory.success(CollectionsKt.take(list, 3)));
                    // The count comes from the server total, so with a page of 10 and a total of
                    // 42 the screen gets 42 here while membersState holds only the three-member
                    // preview.
                    getMembersCount().setValue(total);
                    return Unit.INSTANCE;
                },
                (@NonNull ApiError it) -> {
                    membersState.setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                    logger.e("Can't get members : " + it);
                    return Unit.INSTANCE;
                }
        );
    }

    // Loads the albums after a one-second delay
    public final void scheduleAlbums(long organizationId) {
        albumsState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // The timer handle is stored in albumsDisposable so onCleared can stop a pending delay;
        // when it fires, loadAlbums disposes that handle and stores the request in its place.
        albumsDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((tick) -> {
                    // loadAlbums posts loading a second time before starting the request.
                    loadAlbums(organizationId);
                });
    }

    // Loads the events after a one-second delay
    public final void scheduleEvents(long organizationId) {
        eventsState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Observing on the main thread keeps the setValue calls in loadEvents on the thread
        // LiveData requires.
        eventsDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((tick) -> {
                    // The request handle then overwrites the timer handle in eventsDisposable.
                    loadEvents(organizationId);
                });
    }

    // Loads the members after a one-second delay
    public final void scheduleMembers(long organizationId) {
        membersState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Same pattern as scheduleAlbums; when the timer fires, loadMembers replaces
        // membersDisposable with the search request handle.
        membersDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((tick) -> {
                    loadMembers(organizationId);
                });
    }

    public final void openConversation(long organizationId, @NonNull Function1<? super Conversation, Unit> success) {
        // The shown ViewVisibility carries the localized opening-conversation text.
        this.conversationState.setValue(ViewVisibility.factory.show(this.context.getString(OrganizationProfileStrings.openingConversation)));
        // Analytics is logged before the request, so it records the attempt whether or not
        // creation succeeds.
        this.analyticsModule.logGoToNewConversation("organization_profile");
        // Disposing the earlier request stops its callbacks from reaching the indicator or the
        // caller once a new one starts.
        if (conversationDisposable != null) conversationDisposable.dispose();
        this.conversationDisposable = this.inboxRepository.createConversation(
                CollectionsKt.arrayListOf(organizationId),
                (@NonNull Conversation it) -> {
                    // Both outcomes hide the indicator first; only success invokes the caller's
                    // callback, while failure logs and shows a toast instead.
                    conversationState.setValue(ViewVisibility.factory.hide());
                    success.invoke(it);
                    return Unit.INSTANCE;
                },
                (@NonNull ApiError it) -> {
                    conversationState.setValue(ViewVisibility.factory.hide());
                    logger.e("Can't open conversation : " + it);
                    this.toaster.createEmptyToast();
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Holds no members; the public constructor taking a marker only delegates to the private one,
     * which is how the static Companion field is created.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
