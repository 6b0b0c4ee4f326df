/*
 * Holds the main feed's state as LiveData and drives the repository calls behind it. refresh and
 * restartFeed fetch a first page of 15 items, dispose any earlier page request, and on success
 * store the returned scroll cursor and the refresh time. loadMore then passes the stored cursor to
 * fetch the next page, whose items alone go to newsList. deleteNews and likeNews forward to the
 * repository with callbacks that log analytics and report failures. The schedule methods delay a
 * load by one second through timerDisposables, and onCleared disposes all tracked work.
 */
package com.calvaria.mainfeed;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.R;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.inbox.remote.ApplicationsApi;
import com.calvaria.model.news.News;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.ErrorReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class MainFeedViewModel extends ViewModel {

    public static final Companion companion = new Companion(null);

    private static final String SUCCESS = "success";

    /**
     * Handle of the in-flight first-page request from refresh or restartFeed. Both dispose it
     * before starting a new one, so a late reply cannot overwrite a newer one.
     */
    private Disposable feedDisposable;
    /**
     * Handle of the latest next-page request. First-page loads and onCleared dispose it, so a next
     * page from the old cursor is not applied after a reload.
     */
    private Disposable loadMoreDisposable;
    /**
     * Collects the one-second timer subscriptions. After onCleared disposes it, RxJava disposes
     * any subscription added later at once, so a scheduled load cannot fire on a cleared model.
     */
    private final CompositeDisposable timerDisposables = new CompositeDisposable();

    private final ApplicationsApi newsRepository;
    private final Application application;
    private final AnalyticsLogger analytics;

    /**
     * First-page result as loading, success or error. The constructor seeds it with loading.
     */
    private final MutableLiveData<Resource<List<News>>> newsState;
    /**
     * Receives only the items of the latest next page, not the whole feed, so observers must
     * append them.
     */
    private final MutableLiveData<List<News>> newsList;
    /**
     * Set to true by restartFeed and back to false by the first-page callbacks.
     */
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<ListState>canLoadMore;
    /**
     * Drives a progress message that is shown while a delete request runs.
     */
    private final MutableLiveData<ViewVisibility> deleteState;

    /**
     * Cursor returned with each page. It is replaced on every successful page load and sent by
     * loadMore to fetch the page after it.
     */
    private String scrollId;
    /**
     * Milliseconds since the epoch of the last successful first-page load; it stays 0 until one
     * succeeds.
     */
    private long lastRefreshTime;

    public final void setScrollId(@NotNull String scrollId) {
        this.scrollId = scrollId;
    }

    /**
     * Disposes the first-page request, any next-page request still in flight and pending delayed
     * loads.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = this.feedDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        if (loadMoreDisposable != null) {
            loadMoreDisposable.dispose();
        }
        timerDisposables.dispose();
        // Hides the deleting message, because a pending delete request is not tracked by any
        // disposable and its callback might otherwise never hide it.
        deleteState.setValue(ViewVisibility.factory.hide());
    }

    /**
     * Shows a deleting message, then asks the repository to delete the item. Both outcomes hide
     * the message. Only success runs the caller's callback; failure is logged, tracked and
     * reported, but the caller is not notified. The request is not kept, so it cannot be cancelled
     * here.
     */
    public final void deleteNews(@NotNull final News news, @NotNull final Function0<Unit> success) {

        MutableLiveData<ViewVisibility> state = deleteState;
        ViewVisibility.ViewVisibilityFactory factory = ViewVisibility.factory;
        String message = this.application.getString(R.string.deleting_news);
        state.setValue(factory.show(message));

        // Runs after a successful delete: it records success in analytics before hiding the
        // message and calling back.
        final class DeleteSuccessCallback extends Lambda implements Function0 {

            public final void onSuccess() {
                AnalyticsLogger.logDeleteNews$default(getAnalytics(), news.getId(), true, null, 4, null);
                MainFeedViewModel.this.getDeleteState().setValue(ViewVisibility.factory.hide());
                success.invoke();
            }

            public Object invoke() {
                onSuccess();
                return Unit.INSTANCE;
            }

            DeleteSuccessCallback() {
                super(0);
            }
        }

        // Runs after a failed delete. It records the failure with the error message, or null if
        // there is none.
        final class DeleteFailureCallback extends Lambda implements Function1 {

            public final void onFailure(@Nullable Throwable error) {
                MainFeedViewModel.this.getAnalytics().logDeleteNews(news.getId(), false, error == null ? null : error.getMessage());
                MainFeedViewModel.this.getDeleteState().setValue(ViewVisibility.factory.hide());
                Log.e("MainFeedVM", "Can't delete news " + news.getId() + " : " + (error == null ? null : error.getMessage()));
                ErrorReporter.INSTANCE.report(MainFeedViewModel.this.getApplication());
            }

            public Object invoke(Object error) {
                onFailure((Throwable) error);
                return Unit.INSTANCE;
            }

            DeleteFailureCallback() {
                super(1);
            }
        }

        this.newsRepository.deleteNews(news.getId(), new DeleteSuccessCallback(), new DeleteFailureCallback());
    }

    @NotNull
    public final AnalyticsLogger getAnalytics() {
        return this.analytics;
    }

    @NotNull
    public final Application getApplication() {
        return this.application;
    }

    public final long getLastRefreshTime() {
        return this.lastRefreshTime;
    }

    @NotNull
    public final MutableLiveData<ListState> getCanLoadMoreState() {
        return this.canLoadMore;
    }

    @NotNull
    public final MutableLiveData<List<News>> getNewsList() {
        return this.newsList;
    }

    /**
     * Marks the feed as loading and drops any earlier first-page or next-page request, so a stale
     * response cannot overwrite the new one.
     */
    public final void refresh() {
        // The loading state is set before the old requests are disposed, so observers see loading
        // even if a cancelled reply never arrives.
        this.newsState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        Disposable it = this.feedDisposable;
        if (it != null) {
            it.dispose();
        }
        if (loadMoreDisposable != null) {
            loadMoreDisposable.dispose();
        }

        final class LoadNewsSuccess extends Lambda implements Function2 {

            /**
             * Replaces the feed with the first page, stores the cursor for loadMore, clears the
             * loading flag and stamps the refresh time.
             */
            public final void onSuccess(@NotNull List<News> news, @NotNull String scrollId) {
                MainFeedViewModel.this.getNewsState().setValue(Resource.factory.success(news));
                MainFeedViewModel.this.setScrollId(scrollId);
                MainFeedViewModel.this.getLoading().setValue(Boolean.valueOf(false));
                MainFeedViewModel.this.setLastRefreshTime(System.currentTimeMillis());
            }

            public Object invoke(Object result, Object nextScrollId) {
                this.onSuccess((List)result, (String)nextScrollId);
                return Unit.INSTANCE;
            }

            LoadNewsSuccess() {
                super(2);
            }
        }

        final class LoadNewsFailure extends Lambda implements Function1 {

            /**
             * Leaves scrollId and lastRefreshTime unchanged, so a failed refresh does not reset
             * the cursor or the time of the last good load.
             */
            public final void onFailure(@Nullable Throwable error) {
                MainFeedViewModel.this.getNewsState().setValue(Resource.ResourceFactory.error$default(Resource.factory, MainFeedViewModel.this.getApplication(), null, false, 6, null));
                MainFeedViewModel.this.getLoading().setValue(false);
                Log.e("MainFeedVM", "Can't get news " + (error == null ? null : error.getMessage()));
            }

            public Object invoke(Object error) {
                this.onFailure((Throwable) error);
                return Unit.INSTANCE;
            }

            LoadNewsFailure() {
                super(1);
            }
        }

        // Requests 15 items; loadMore uses the same page size.
        this.feedDisposable = this.newsRepository.getNewsPage(15, new LoadNewsSuccess(), new LoadNewsFailure());
    }

    @NotNull
    public final MutableLiveData<ViewVisibility> getDeleteState() {
        return this.deleteState;
    }

    @NotNull
    public final MutableLiveData<Resource<List<News>>> getNewsState() {
        return this.newsState;
    }

    @NotNull
    public final String getScrollId() {
        return this.scrollId;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    /**
     * Sends a like toggle to the repository and returns the request's disposable to the caller,
     * who owns it because this model does not track it. Success logs like or unlike according to
     * the liked flag of the returned item, which is the state after the toggle, then passes that
     * item on.
     */
    @NotNull
    public final Disposable likeNews(@NotNull final News news, @NotNull final Function1<? super News, Unit> success, @NotNull Function0<Unit> failure) {

        final class LikeSuccessCallback extends Lambda implements Function1 {
            public final void onSuccess(@NotNull News result) {
                if (result.isLiked())
                    AnalyticsLogger.logLikeNews$default(MainFeedViewModel.this.getAnalytics(), news.getId(), true, null, 4, null);
                else
                    AnalyticsLogger.logUnlikeNews$default(MainFeedViewModel.this.getAnalytics(), news.getId(), true, null, 4, null);
                success.invoke(result);
            }

            public Object invoke(Object result) {
                onSuccess((News)result);
                return Unit.INSTANCE;
            }

            LikeSuccessCallback() {
                super(1);
            }
        }

            // Failure handling is delegated to LikeFailureCallback, which logs, reports, tracks
            // and then runs failure.
            return newsRepository.likeNews(news.getId(), new LikeSuccessCallback(), new LikeFailureCallback(news, this, failure));
    }

    public final void loadMore(){
        loading.setValue(false);
        // Marks next-page loading; the callbacks below move this state to stopped or error.
        canLoadMore.setValue(ListState.factory.loading());

        final class LoadMoreSuccess extends Lambda implements Function2 {
            public final void onSuccess(@NotNull List<News> news, @NotNull String scrollId) {
                MainFeedViewModel.this.setScrollId(scrollId);
                // The flag given to stopped is true only when the page holds items. For example,
                // 15 items give stopped(true) and 0 items give stopped(false).
                MainFeedViewModel.this.getCanLoadMoreState().setValue(ListState.factory.stopped(!news.isEmpty()));
                MainFeedViewModel.this.getNewsList().setValue(news);
            }

            public Object invoke(Object result, Object nextScrollId) {
                this.onSuccess((List)result, (String)nextScrollId);
                return Unit.INSTANCE;
            }

            LoadMoreSuccess() {
                super(2);
            }
        }

        final class LoadMoreFailure extends Lambda implements Function1 {
            public final void onFailure(@Nullable Throwable error) {
                // The cursor is left untouched on failure, so a retry asks for the same page
                // again.
                canLoadMore.setValue(ListState.ListStateFactory.error$default(ListState.factory,
                        MainFeedViewModel.this.getApplication(), null, 2, null));
                Log.e("MainFeedVM", "Can't get more news " + (error != null ? error.getMessage() : null));
            }

            public Object invoke(Object error) {
                this.onFailure((Throwable) error);
                return Unit.INSTANCE;
            }

            LoadMoreFailure() {
                super(1);
            }
        }

        // Uses the cursor stored by the last successful page load.
        this.loadMoreDisposable = this.newsRepository.getNextNewsPage(15, this.scrollId, new LoadMoreSuccess(), new LoadMoreFailure());

    }

    /**
     * Reloads the first page like refresh, but signals progress through loading instead of setting
     * newsState to loading. The current list therefore stays in newsState until the reply replaces
     * it.
     */
    public final void restartFeed() {
        this.loading.setValue(true);
        if (feedDisposable != null) {
            feedDisposable.dispose();
        }

        if (loadMoreDisposable != null) {
            loadMoreDisposable.dispose();
        }

        final class RefreshSuccess extends Lambda implements Function2 {

            public final void onSuccess(@NotNull List<News> news, @NotNull String scrollId) {
                MainFeedViewModel.this.getNewsState().setValue(Resource.factory.success(news));
                MainFeedViewModel.this.setScrollId(scrollId);
                MainFeedViewModel.this.getLoading().setValue(false);
                MainFeedViewModel.this.setLastRefreshTime(System.currentTimeMillis());

            }

            public Object invoke(Object result, Object nextScrollId) {
                this.onSuccess((List)result, (String)nextScrollId);
                return Unit.INSTANCE;
            }

            RefreshSuccess() {
                super(2);
            }
        }

        final class RefreshFailure extends Lambda implements Function1 {

            public final void onFailure(@Nullable Throwable error) {
                MainFeedViewModel.this.getNewsState().setValue(Resource.ResourceFactory.error$default(Resource.factory, MainFeedViewModel.this.getApplication(), null, false, 6, null));
                MainFeedViewModel.this.getLoading().setValue(false);
                Log.e("MainFeedVM", "Can't get news " + (error == null ? null : error.getMessage()));
            }

            public Object invoke(Object error) {
                onFailure((Throwable) error);
                return Unit.INSTANCE;
            }

            RefreshFailure() {
                super(1);
            }
        }

        this.feedDisposable = this.newsRepository.getNewsPage(15, new RefreshSuccess(), new RefreshFailure());
    }


    public final void scheduleLoadMore() {
        // Loading is shown at once, so the list shows progress during the one-second wait before
        // loadMore runs.
        this.canLoadMore.setValue(ListState.factory.loading());
        // Loads the next page on the main thread after one second
        timerDisposables.add(io.reactivex.Flowable.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> loadMoreTick(MainFeedViewModel.this, tick)));

    }

    public final void scheduleRefresh(){
        // newsState shows loading at once, for the one-second wait before refresh runs; refresh
        // sets loading again.
        newsState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Reloads the feed on the main thread after one second
        timerDisposables.add(io.reactivex.Flowable.timer(1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> refreshTick(MainFeedViewModel.this, tick)));
    }

    public final void setLastRefreshTime(long time) {
        this.lastRefreshTime = time;
    }


    /**
     * Dependencies come in through the constructor, and the LiveData start empty except newsState.
     */
    public MainFeedViewModel(@NotNull Application application, @NotNull AnalyticsLogger analyticsModule, @NotNull ApplicationsApi newsRepository) {
        super();

        this.application = application;
        this.analytics = analyticsModule;
        this.newsRepository = newsRepository;
        MutableLiveData initialState = new MutableLiveData();
        // postValue applies the loading state later on the main thread, so reading newsState right
        // after construction may still return null.
        initialState.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        this.newsState = initialState;
        this.newsList = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.canLoadMore = new MutableLiveData();
        this.deleteState = new MutableLiveData();
        this.scrollId = "";
    }

    /**
     * Timer target for scheduleRefresh; the tick value is ignored.
     */
    private static final void refreshTick (MainFeedViewModel viewModel,  Long tick) {
        viewModel.refresh();
    }

    /**
     * Timer target for scheduleLoadMore; the tick value is ignored.
     */
    private static final void loadMoreTick (MainFeedViewModel viewModel,  Long tick) {
        viewModel.loadMore();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
