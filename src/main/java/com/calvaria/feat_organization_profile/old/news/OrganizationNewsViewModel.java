/*
 * Holds paged organization news plus per-item like requests for the news screen. loadNewsList
 * fetches without a cursor and loadProfileNews fetches from the stored cursor. Both write the
 * response's scroll id into cursor and its total into pageSize, publish the items to newsList or
 * profileNews respectively, and share newsDisposable, so starting one cancels a pending call of
 * the other. toggleLike keeps one like request per news id in likeDisposables and reports the
 * result through a caller callback. onCleared disposes the news request and every like request.
 */
package com.calvaria.feat_organization_profile.old.news;

import android.content.Context;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_news.NewsRepository;
import com.calvaria.lib_network_news.response.GetNewsResult;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.news.News;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.model.state2.ListState;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class OrganizationNewsViewModel extends ViewModel {

    public static final Companion Companion = new Companion(null);

    @NonNull
    private final Context context;

    @NonNull
    private final AnalyticsLogger analyticsModule;

    @NonNull
    private final Logger logger;

    @NonNull
    private final ToastFactory toaster;

    @NonNull
    private final BasePreferencesManager preferencesManager;

    @NonNull
    private final NewsRepository newsRepository;

    /**
     * Loading while a request runs or more pages are expected; stopped once a response is empty or
     * reaches the total; error on failure.
     */
    @NonNull
    private final MutableLiveData<ListState> loadingState;

    @NonNull
    private final MutableLiveData<List<News>> newsList;

    @NonNull
    private final MutableLiveData<List<News>> profileNews;

    @Nullable
    private Disposable newsDisposable;

    /**
     * Empty until a response supplies a scroll id; loadProfileNews sends it as the position to
     * continue from.
     */
    @NonNull
    private String cursor;

    /**
     * Keyed by news id, so at most one like request per news item is kept; finished requests stay
     * in the map until replaced or cleared.
     */
    @NonNull
    private final LongSparseArray<Disposable> likeDisposables;

    /**
     * Holds the total reported by the last successful response, not a fixed page length; it is
     * zero before any response.
     */
    private int pageSize;

    public OrganizationNewsViewModel(
            @NonNull Context context,
            @NonNull AnalyticsLogger analyticsModule,
            @NonNull Logger logger,
            @NonNull ToastFactory toaster,
            @NonNull BasePreferencesManager preferencesManager,
            @NonNull NewsRepository newsRepository
    ) {
        super();
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.logger = logger;
        this.toaster = toaster;
        this.preferencesManager = preferencesManager;
        this.newsRepository = newsRepository;
        this.loadingState = new MutableLiveData<>();
        this.newsList = new MutableLiveData<>();
        this.profileNews = new MutableLiveData<>();
        this.cursor = "";
        this.likeDisposables = new LongSparseArray<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the latest news request and every like request kept in likeDisposables.
        if (this.newsDisposable != null) this.newsDisposable.dispose();
        AndroidExtensionsKt.disposeAll(likeDisposables);
    }

    @NonNull
    public final MutableLiveData<ListState> getLoadingState() {
        return loadingState;
    }

    @NonNull
    public final MutableLiveData<List<News>> getProfileNews() {
        return profileNews;
    }

    @NonNull
    public final MutableLiveData<List<News>> getNewsList() { return newsList; }

    @NonNull
    public final String getCursor() {
        return cursor;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final void toggleLike(@NonNull final News news, @NonNull final Function1<? super News, Unit> updateLike) {
        // A like request still pending for this news is disposed so its callbacks cannot fire
        // after the new one is sent.
        Disposable disposable = likeDisposables.get(news.getId(), null);
        if (disposable != null) {
            disposable.dispose();
            likeDisposables.put(news.getId(), null);
        }
        likeDisposables.put(
                news.getId(),
                newsRepository.likeNews(
                        news.getId(),
                        new LikeSuccessHandler(updateLike, OrganizationNewsViewModel.this, news),
                        (@NonNull ApiError it) -> {
                            logger.e("can't like nes " + news.getId() + ": " + it);
                            toaster.createEmptyToast();
                            // The failure is logged against the news state before the local
                            // revert, so a news still marked liked is recorded as a failed like.
                            if (news.isLiked()) analyticsModule.logLikeNews(news.getId(), false, it.toString());
                            else analyticsModule.logUnlikeNews(news.getId(), false, it.toString());
                            // Revert the like state locally before handing the news back
                            news.toggleLike(preferencesManager.getDevicePreferences().getUser());
                            // updateLike receives the same reverted object, so the caller gets a
                            // news back on failure as well.
                            updateLike.invoke(news);
                            return Unit.INSTANCE;
                        }
                )
        );
    }

    /**
     * Fetches the next page starting from the current cursor. Calling it again before the previous
     * call finishes disposes the earlier request before starting the new one.
     */
    public final void loadProfileNews(long userId, @NonNull ProfileType profileType) {
        loadingState.setValue(ListState.factory.loading());
        if (newsDisposable != null) newsDisposable.dispose();
        newsDisposable = newsRepository.getMoreOrganizationNews(
                userId,
                profileType,
                cursor,
                (@NonNull GetNewsResult it) -> {
                    // The scroll id from this response becomes the cursor for the next
                    // loadProfileNews call.
                    cursor = it.getScrollId();
                    pageSize = it.getTotal();
                    profileNews.setValue(it.getResult());
                    // Example: with a total of 25, a page of 10 keeps loading since 10 < 25; a
                    // page of 25, or an empty page, sets stopped.
                    loadingState.setValue((!it.getResult().isEmpty() && it.getResult().size() < getPageSize()) ? ListState.factory.loading() : ListState.factory.stopped(false));
                    return Unit.INSTANCE;
                },
                (@NonNull ApiError it) -> {
                    logger.e("Can't get news: " + it);
                    // On failure cursor and pageSize keep their earlier values, so a retry asks
                    // for the same page again.
                    loadingState.setValue(ListState.ListStateFactory.error$default(ListState.factory, context, null, 2, null));
                    return Unit.INSTANCE;
                }
        );
    }

    public final void loadNewsList(long userId, @NonNull ProfileType profileType) {
        loadingState.setValue(ListState.factory.loading());
        if (newsDisposable != null) newsDisposable.dispose();
        // No cursor is sent here, yet the response's scroll id overwrites the stored cursor, so
        // later loadProfileNews calls continue from this result.
        newsDisposable = newsRepository.getOrganizationNews(
                userId,
                profileType,
                (@NonNull GetNewsResult it) -> {
                    cursor = it.getScrollId();
                    pageSize = it.getTotal();
                    newsList.setValue(it.getResult());
                    loadingState.setValue((!it.getResult().isEmpty() && it.getResult().size() < getPageSize()) ? ListState.factory.loading() : ListState.factory.stopped(false));
                    return Unit.INSTANCE;
                },
                (@NonNull ApiError it) -> {
                    logger.e("Can't get news: " + it);
                    loadingState.setValue(ListState.ListStateFactory.error$default(ListState.factory, context, null, 2, null));
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Lets a caller restore or reset paging state; the next loadProfileNews sends whatever value
     * is set here.
     */
    public final void setCursor(@NonNull String cursor) {
        this.cursor = cursor;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Success callback for toggleLike; it uses the original news only for its id and reads the
     * liked flag from the news the repository returns.
     */
    private static final class LikeSuccessHandler extends Lambda<Unit> implements Function1<News, Unit> {

        final Function1<? super News, Unit> onSuccess;
        final OrganizationNewsViewModel viewModel;

        final News news;

        LikeSuccessHandler(Function1<? super News, Unit> onSuccess, OrganizationNewsViewModel viewModel, News news) {
            super(1);
            this.onSuccess = onSuccess;
            this.viewModel = viewModel;
            this.news = news;
        }

        @Override
        public Unit invoke(News it) {
            // The caller is updated before analytics, and the like or unlike event is chosen from
            // the returned news and logged as successful.
            onSuccess.invoke(it);
            if (it.isLiked()) AnalyticsLogger.logLikeNews$default(viewModel.analyticsModule, news.getId(), true, null, 4, null);
            else AnalyticsLogger.logUnlikeNews$default(viewModel.analyticsModule, news.getId(), true, null, 4, null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds no members; the marker constructor only delegates to the private one to create the
     * static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
