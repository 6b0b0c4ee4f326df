/*
 * Holds one event's news feed state and runs its requests through the news repository. loadNews
 * publishes each response's list to newsListState. refreshNews publishes to newsListLiveData as a
 * Resource. Both report paging progress in newsLiveData as a ListState. Each response's scroll id
 * and total are saved in currentSearch and page, and loadNews sends currentSearch back as the
 * cursor. likeNews and deleteNews forward to the repository with callbacks that log analytics and
 * toast on error. onCleared disposes the latest load or refresh Disposable and the per-news like
 * Disposables.
 */
package com.calvaria.feat_events.feed;

import android.content.Context;
import android.util.LongSparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_news.NewsRepository;
import com.calvaria.lib_network_news.response.GetNewsResult;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.news.News;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class EventsViewModel extends ViewModel {

    public static final Companion Companion = new Companion(null);

    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final Logger logger;
    private final ToastFactory toaster;
    private final BasePreferencesManager preferencesManager;
    private final NewsRepository newsRepository;

    /**
     * Paging state (loading, stopped or error), written by both load paths.
     */
    private final MutableLiveData<ListState> newsLiveData;
    /**
     * Refresh result: loading when refreshNews starts, then success or error when it ends.
     */
    private final MutableLiveData<Resource<List<News>>> newsListLiveData;
    /**
     * List from the latest loadNews response; each response replaces the previous value rather
     * than adding to it.
     */
    private final MutableLiveData<List<News>> newsListState;

    /**
     * Scroll id from the last response, sent back by loadNews as the cursor; it starts empty.
     */
    private String currentSearch;
    /**
     * Holds the total from the last response, which is compared with the received count to decide
     * whether paging continues.
     */
    private int page;

    /**
     * At most one like request per news id, keyed by that id.
     */
    private final LongSparseArray<Disposable> likeDisposables;
    private Disposable disposable;

    public EventsViewModel(Context context, AnalyticsLogger analyticsModule, Logger logger, ToastFactory toaster,
            BasePreferencesManager preferencesManager, NewsRepository newsRepository) {
        super();
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.logger = logger;
        this.toaster = toaster;
        this.preferencesManager = preferencesManager;
        this.newsRepository = newsRepository;
        newsLiveData = new MutableLiveData<>();
        newsListLiveData = new MutableLiveData<>();
        newsListState = new MutableLiveData<>();
        currentSearch = "";
        likeDisposables = new LongSparseArray<>();
    }

    /**
     * Static accessor that lets EventsViewModel_likeNewsCallback reach the analytics logger.
     */
    public static final AnalyticsLogger getAnalyticsModule(EventsViewModel viewModel) {
        return viewModel.analyticsModule;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // The latest load or refresh request and the like requests in likeDisposables are
        // disposed.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        AndroidExtensionsKt.disposeAll(likeDisposables);
    }

    public final void likeNews(final News news, final Function1<? super News, Unit> updateLike) {

        // A pending like for the same news is disposed and its slot cleared first, so only the
        // newest request per id can report back.
        Disposable previousDisposable = likeDisposables.get(news.getId(), null);
        if (previousDisposable != null) {
            previousDisposable.dispose();
            likeDisposables.put(news.getId(), null);
        }

        final class LikeError extends Lambda implements Function1 {
            LikeError() {
                super(1);
            }

            public final void run(CalvariaError it) {
                logger.e("can't like nes " + news.getId() + ": " + it);
                toaster.createEmptyToast();
                // This branch reads the like flag before the toggle below, so the logged event
                // matches the state held when the error arrived.
                if (news.isLiked()) {
                    analyticsModule.logLikeNews(news.getId(), false, it.toString());
                } else {
                    analyticsModule.logUnlikeNews(news.getId(), false, it.toString());
                }
                // revert the like state on the local copy before reporting it back
                news.toggleLike(preferencesManager.getDevicePreferences().getUser());
                updateLike.invoke(news);
            }

            @Override
            public Object invoke(Object o) {
                run((CalvariaError) o);
                return Unit.INSTANCE;
            }
        }

        // The new Disposable takes the id's slot. Success goes to EventsViewModel_likeNewsCallback
        // with the same updateLike and news.
        likeDisposables.put(news.getId(), newsRepository.likeNews(news.getId(),
                new EventsViewModel_likeNewsCallback(updateLike, this, news), new LikeError()));
    }

    public final void deleteNews(final News news, final Function0<Unit> success) {
        final class DeleteSuccess extends Lambda implements Function0 {
            DeleteSuccess() {
                super(0);
            }

            public final void run() {
                // Mask 4 leaves the third parameter, the error text, to its default, so the null
                // passed is not used.
                AnalyticsLogger.logDeleteNews$default(analyticsModule, news.getId(),
                        true, null, 4, null);
                success.invoke();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }

        final class DeleteError extends Lambda implements Function1 {
            DeleteError() {
                super(1);
            }

            public final void run(CalvariaError it) {
                // On error only analytics, a toast and a log happen, and success is never invoked.
                analyticsModule.logDeleteNews(news.getId(), false, it.toString());
                toaster.createEmptyToast();
                logger.e("Can't delete news: " + it);
            }

            @Override
            public Object invoke(Object o) {
                run((CalvariaError) o);
                return Unit.INSTANCE;
            }
        }

        newsRepository.deleteNews(news.getId(), new DeleteSuccess(), new DeleteError());
    }

    public final MutableLiveData<ListState> getNewsLiveData() {
        return newsLiveData;
    }

    public final MutableLiveData<List<News>> getNewsListState() {
        return newsListState;
    }

    public final MutableLiveData<Resource<List<News>>> getNewsListLiveData() {
        return newsListLiveData;
    }

    public final String getCurrentSearch() {
        return currentSearch;
    }

    public final int getPage() {
        return page;
    }

    public final void loadNews(long eventId) {
        // Loading is set before the request starts; NewsLoaded or NewsLoadError replaces it.
        newsLiveData.setValue(ListState.factory.loading());

        final class NewsLoaded extends Lambda implements Function1 {
            NewsLoaded() {
                super(1);
            }

            public final void run(GetNewsResult it) {
                // Cursor and total are stored first, because the comparison below reads getPage
                // and must see this response's total.
                setCurrentSearch(it.getScrollId());
                setPage(it.getTotal());

                // With a total of 40, a response of 15 items gives loading, while 0 items or 40 of
                // 40 gives stopped(false). Only this response's size is compared, not a running
                // count.
                getNewsListState().setValue(it.getResult());
                // keep loading while fewer news than the total were received
                getNewsLiveData().setValue(!it.getResult().isEmpty() && it.getResult().size() < getPage()
                        ? ListState.factory.loading()
                        : ListState.factory.stopped(false));
            }

            @Override
            public Object invoke(Object o) {
                run((GetNewsResult) o);
                return Unit.INSTANCE;
            }
        }

        final class NewsLoadError extends Lambda implements Function1 {
            NewsLoadError() {
                super(1);
            }

            public final void run(CalvariaError it) {
                logger.e("Can't get news: " + it);
                // Mask 2 leaves the second parameter to its default, so the null passed is
                // ignored.
                getNewsLiveData().setValue(ListState.ListStateFactory.error$default(ListState.factory,
                        context, null, 2, null));
            }

            @Override
            public Object invoke(Object o) {
                run((CalvariaError) o);
                return Unit.INSTANCE;
            }
        }

        // currentSearch is the cursor: empty on the first call, then the scroll id of the previous
        // response.
        disposable = newsRepository.getEventNews(eventId, 15, currentSearch, new NewsLoaded(), new NewsLoadError());
    }

    public final void refreshNews(long eventId) {
        // Mask 1 leaves the first parameter of loading to its default.
        newsListLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        newsLiveData.setValue(ListState.factory.loading());

        final class NewsRefreshed extends Lambda implements Function1 {
            NewsRefreshed() {
                super(1);
            }

            public final void run(GetNewsResult it) {
                setCurrentSearch(it.getScrollId());
                setPage(it.getTotal());

                getNewsListLiveData().setValue(Resource.factory.success(it.getResult()));
                // keep loading while fewer news than the total were received
                getNewsLiveData().setValue(!it.getResult().isEmpty() && it.getResult().size() < getPage()
                        ? ListState.factory.loading()
                        : ListState.factory.stopped(false));
            }

            @Override
            public Object invoke(Object o) {
                run((GetNewsResult) o);
                return Unit.INSTANCE;
            }
        }

        final class NewsRefreshError extends Lambda implements Function1 {
            NewsRefreshError() {
                super(1);
            }

            public final void run(CalvariaError it) {
                logger.e("Can't get news: " + it);
                // Mask 6 leaves the second and third parameters to their defaults, and both
                // observers receive an error.
                getNewsListLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory,
                        context, null, false, 6, null));
                getNewsLiveData().setValue(ListState.ListStateFactory.error$default(ListState.factory,
                        context, null, 2, null));
            }

            @Override
            public Object invoke(Object o) {
                run((CalvariaError) o);
                return Unit.INSTANCE;
            }
        }

        // The earlier load or refresh is disposed so its callbacks cannot overwrite the new state.
        Disposable previousDisposable = disposable;
        if (previousDisposable != null) {
            previousDisposable.dispose();
        }
        // Mask 4 leaves the third parameter, the cursor that loadNews fills with currentSearch, to
        // its default instead of the passed null.
        disposable = NewsRepository.NewsRepositoryDefaults.getEventNews(newsRepository, eventId, 15, null,
                new NewsRefreshed(), new NewsRefreshError(), 4, null);
    }

    public final void setCurrentSearch(String currentSearch) {
        this.currentSearch = currentSearch;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    /**
     * Empty holder; its public constructor takes a marker argument, which the static field passes
     * as null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
