/*
 * Loads notifications page by page from NotificationsRepository and publishes the results through
 * LiveData that the fragment observes. refresh and refreshNotifications reset paging to page 1 and
 * replace the whole list. loadMore requests the current page, sends its items through the
 * new-notifications LiveData to be appended, and then advances page and loadedCount. The total,
 * loadedCount and the loadingMore flag decide whether loadMore fetches, falls back to refresh, or
 * stops. loadAlbum fetches one album and shows a progress state around the request.
 */
package com.calvaria.feat_notification_center;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_notifications.NotificationsRepository;
import com.calvaria.model.album.Album;
import com.calvaria.model.notification2.Notification;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class InAppNotificationsViewModel extends ViewModel {

    public static final Companion Companion = new Companion();

    private final Context context;
    private final Logger logger;
    private final ToastFactory toaster;
    private final NotificationsRepository notificationsRepository;
    private final AlbumsRepository albumsRepository;

    /**
     * notificationsLiveData carries a full replacement list, and newNotificationsLiveData carries
     * one page to append.
     */
    private final MutableLiveData<List<Notification>> notificationsLiveData;
    private final MutableLiveData<List<Notification>> newNotificationsLiveData;
    /**
     * The Resource tracks the whole-list load (loading, success or error); ListState tracks only
     * the load-more step.
     */
    private final MutableLiveData<Resource<List<Notification>>> listStateLiveData;
    private final MutableLiveData<ListState> loadingStateLiveData;
    private final MutableLiveData<Integer> totalLiveData;
    private final MutableLiveData<Boolean> refreshingLiveData;
    private final MutableLiveData<ViewVisibility> eventStateLiveData;

    /**
     * page is the next page to request; it starts at 1 and goes up by one after each successful
     * fetch. loadedCount counts items received since the last reset and is compared with the total
     * to stop paging.
     */
    private int page;
    private int loadedCount;
    /**
     * Set only while a loadMore request is running, so further scroll events don't start another
     * one.
     */
    private boolean loadingMore;
    /**
     * Holds the subscription of the latest notifications request; each new request overwrites it,
     * and onCleared disposes whichever one is held.
     */
    private Disposable disposable;

    public InAppNotificationsViewModel(Context context, Logger logger, ToastFactory toaster,
            NotificationsRepository notificationsRepository, AlbumsRepository albumsRepository) {
        super();
        this.context = context;
        this.logger = logger;
        this.toaster = toaster;
        this.notificationsRepository = notificationsRepository;
        this.albumsRepository = albumsRepository;
        notificationsLiveData = new MutableLiveData<>();
        newNotificationsLiveData = new MutableLiveData<>();
        listStateLiveData = new MutableLiveData<>();
        loadingStateLiveData = new MutableLiveData<>();
        totalLiveData = new MutableLiveData<>();
        refreshingLiveData = new MutableLiveData<>();
        MutableLiveData<ViewVisibility> eventState = new MutableLiveData<>();
        // Starts hidden so the first observer does not open the progress dialog.
        eventState.setValue(ViewVisibility.factory.hide());
        eventStateLiveData = eventState;
        page = 1;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        eventStateLiveData.setValue(ViewVisibility.factory.hide());
    }

    public final MutableLiveData<List<Notification>> getNotifications() {
        return notificationsLiveData;
    }

    public final MutableLiveData<List<Notification>> getNewNotifications() {
        return newNotificationsLiveData;
    }

    public final void loadMore() {
        // No paging while a swipe refresh is running.
        if (Boolean.TRUE.equals(refreshingLiveData.getValue())) {
            return;
        }
        // With no total yet, or nothing loaded (for example after a failed refresh left
        // loadedCount at 0), a full refresh is done instead of a next page.
        if (totalLiveData.getValue() == null || loadedCount == 0) {
            refresh();
            return;
        }

        // Everything is loaded: for example, total 40 and loadedCount 40 set a stopped state and
        // send no request.
        if (loadedCount >= totalLiveData.getValue()) {
            loadingStateLiveData.setValue(ListState.ListStateFactory.stopped$default(ListState.factory, false, 1, null));
            return;
        }

        if (loadingMore) {
            return;
        }
        loadingMore = true;
        loadingStateLiveData.setValue(ListState.factory.loading());
        refreshingLiveData.setValue(Boolean.FALSE);
        // On success the flag is cleared, the stopped state records whether the page had items,
        // and the page is appended. For example, page 2 with 20 items and loadedCount 20 becomes
        // page 3 with loadedCount 40.
        disposable = notificationsRepository.getNotifications(page, true, result -> {
            loadingMore = false;
            loadingStateLiveData.setValue(ListState.factory.stopped(!result.getResult().isEmpty()));

            totalLiveData.setValue(result.getTotal());
            newNotificationsLiveData.setValue(result.getResult());
            setPage(getPage() + 1);
            setLoadedCount(getLoadedCount() + result.getResult().size());
            return Unit.INSTANCE;
        }, e -> {
            // The flag is cleared on failure too, so retryLoadMore or a later scroll can try
            // again.
            loadingStateLiveData.setValue(
                    ListState.ListStateFactory.error$default(ListState.factory, context, null, 2, null));
            loadingMore = false;
            logger.e("Can't get more notif : " + e);
            return Unit.INSTANCE;
        });
    }

    /**
     * Resets the load-more state and shows a whole-list loading Resource before refetching page 1.
     * A successful first page of 20 items leaves page at 2 and loadedCount at 20.
     */
    public final void refresh() {
        loadingStateLiveData.setValue(ListState.ListStateFactory.stopped$default(ListState.factory, false, 1, null));
        listStateLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        page = 1;
        loadedCount = 0;
        refreshingLiveData.setValue(Boolean.FALSE);
        disposable = notificationsRepository.getNotifications(page, true, result -> {
            listStateLiveData.setValue(Resource.factory.success(result.getResult()));
            notificationsLiveData.setValue(result.getResult());

            totalLiveData.setValue(result.getTotal());
            setPage(getPage() + 1);
            setLoadedCount(getLoadedCount() + result.getResult().size());
            return Unit.INSTANCE;
        }, e -> {
            // The counters stay at page 1 and 0 after a failure, so the next loadMore falls back
            // to refresh.
            listStateLiveData.setValue(
                    Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            logger.e("Can't get notif : " + e);
            return Unit.INSTANCE;
        });
    }

    public final int getPage() {
        return page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final int getLoadedCount() {
        return loadedCount;
    }

    public final void setLoadedCount(int loadedCount) {
        this.loadedCount = loadedCount;
    }

    public final MutableLiveData<ViewVisibility> getEventState() {
        return this.eventStateLiveData;
    }

    public final MutableLiveData<Resource<List<Notification>>> getListState() {
        return this.listStateLiveData;
    }

    public final MutableLiveData<ListState> getLoadingState() {
        return this.loadingStateLiveData;
    }

    public final MutableLiveData<Boolean> getRefreshing() {
        return this.refreshingLiveData;
    }

    public final MutableLiveData<Integer> getTotal() {
        return this.totalLiveData;
    }

    public final void loadAlbum(long albumId, String name, Function1<? super Album, Unit> success) {
        // Shows the progress message built from the album name. On success the state is hidden
        // before the callback runs; on failure the state is hidden, the error is logged and a
        // toast is made, and the callback is never called.
        eventStateLiveData.setValue(ViewVisibility.factory.show(
                context.getString(
                        R.string.loading_name,
                        name
                )
        ));
        albumsRepository.getAlbum(albumId, album -> {
            eventStateLiveData.setValue(ViewVisibility.factory.hide());
            success.invoke(album);
            return Unit.INSTANCE;
        }, e -> {
            eventStateLiveData.setValue(ViewVisibility.factory.hide());
            logger.e("Can't get album : " + e);
            toaster.createEmptyToast();
            return Unit.INSTANCE;
        });
    }

    public final void retryRefresh() {
        // The loading state is set at once, and refresh is scheduled through runAfterDelay with a
        // delay argument of 0.
        listStateLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
            refresh();
            return Unit.INSTANCE;
        }, 1, null);
    }

    public final void refreshNotifications() {
        // Unlike refresh, this drives the swipe spinner and does not publish a loading Resource or
        // reset the load-more state; it always asks for page 1.
        refreshingLiveData.setValue(Boolean.TRUE);
        page = 1;
        loadedCount = 0;
        disposable = notificationsRepository.getNotifications(1, true, result -> {
            listStateLiveData.setValue(Resource.factory.success(result.getResult()));
            refreshingLiveData.setValue(Boolean.FALSE);
            notificationsLiveData.setValue(result.getResult());

            totalLiveData.setValue(result.getTotal());

            setPage(getPage() + 1);
            setLoadedCount(getLoadedCount() + result.getResult().size());
            return Unit.INSTANCE;
        }, e -> {
            listStateLiveData.setValue(
                    Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            // The spinner is cleared on failure as well, so it never stays spinning after an
            // error.
            refreshingLiveData.setValue(Boolean.FALSE);
            logger.e("Can't refresh notif : " + e);
            return Unit.INSTANCE;
        });
    }

    public final void retryLoadMore() {
        // The loading state is set before loadMore is scheduled; loadMore's own checks still
        // decide whether a request is made.
        loadingStateLiveData.setValue(ListState.factory.loading());
        AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
            loadMore();
            return Unit.INSTANCE;
        }, 1, null);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
