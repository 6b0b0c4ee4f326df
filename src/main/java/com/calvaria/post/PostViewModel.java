/*
 * Holds the state of one news post screen: newsState carries the post as a loading, success or
 * error resource, and loadingState carries an overlay that is either shown with a message or
 * hidden. Each operation hands work to the news or albums repository together with success and
 * error lambdas; each error path either logs and reports through ErrorReporter or posts an error
 * resource. Request handles are kept in fields so that a repeat call or onCleared can dispose
 * them, and the two comments requests share one field, moving older handles into a composite.
 */
package com.calvaria.post;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.R;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.inbox.remote.ApplicationsApi;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.model.album.Album;
import com.calvaria.model.news.News;
import com.calvaria.model.news.NewsComment;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.ErrorReporter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PostViewModel extends ViewModel {
    public static final Companion companion = new Companion(null);
    private final Application application;
    private final AlbumsRepository albumsRepository;
    private final AnalyticsLogger analyticsModule;
    /**
     * Handle of the most recent comments request, from either loadComments or loadCommentsUntil.
     */
    private Disposable commentsDisposable;
    private Disposable deleteDisposable;
    private final ApplicationsApi newsRepository;
    private final MutableLiveData<Resource<News>> newsState;
    private long newsId;
    /**
     * Starts hidden; loadAlbum, deleteComment and deleteNews show it with a message and hide it
     * again in both their success and error lambdas.
     */
    private final MutableLiveData<ViewVisibility> loadingState = new MutableLiveData<>();
    private Disposable likeDisposable;
    private Disposable albumDisposable;
    private Disposable newsDisposable;
    /**
     * Collects the comments handles that a newer comments request displaced, so they can be
     * disposed together.
     */
    private final CompositeDisposable commentsDisposables = new CompositeDisposable();

    /**
     * Every dependency is checked for null up front, so a missing one fails at construction
     * instead of inside a later request.
     */
    public PostViewModel(Application application, AnalyticsLogger analyticsModule, ApplicationsApi newsRepository, AlbumsRepository albumsRepository) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(newsRepository, "newsRepository");
        Intrinsics.checkNotNullParameter(albumsRepository, "albumsRepository");
        this.application = application;
        this.analyticsModule = analyticsModule;
        this.newsRepository = newsRepository;
        this.albumsRepository = albumsRepository;
        this.newsState = new MutableLiveData<>();
        MutableLiveData loadingLiveData = this.loadingState;
        // setValue rather than postValue, so the hidden state is present at once; LiveData
        // requires setValue to run on the main thread.
        loadingLiveData.setValue(ViewVisibility.factory.hide());
    }

    public final AnalyticsLogger getAnalytics() {
        return this.analyticsModule;
    }

    public final Application getApplication() {
        return this.application;
    }

    public final MutableLiveData<ViewVisibility> getLoadingState() {
        return this.loadingState;
    }

    /**
     * Exposed as mutable so that LikeCallback can post the liked item to it.
     */
    public final MutableLiveData<Resource<News>> getNewsState() {
        return this.newsState;
    }

    @Override
    protected void onCleared() {
        // Only the album, like, comments and news handles are disposed here; deleteDisposable is not,
        // and likeNews hands its handle to the caller.
        super.onCleared();
        Disposable disposable = this.albumDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disposable2 = this.likeDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        Disposable disposable3 = this.commentsDisposable;
        if (disposable3 != null) {
            disposable3.dispose();
        }
        // Disposes the displaced comments handles; a disposed CompositeDisposable also disposes
        // anything added to it afterwards.
        this.commentsDisposables.dispose();
        Disposable disposable4 = this.newsDisposable;
        if (disposable4 != null) {
            disposable4.dispose();
        }
    }

    /**
     * Shows an overlay whose text is the loading_name string formatted with name, then requests
     * the album. Both outcomes hide the overlay, but only success calls back, so on failure the
     * caller hears nothing beyond the log and the report.
     */
    public final void loadAlbum(long albumId, String name, Function1<? super Album, Unit> success) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(success, "success");
        MutableLiveData loadingLiveData = this.loadingState;
        ViewVisibility.ViewVisibilityFactory viewVisibilityFactory = ViewVisibility.factory;
        String string = this.application.getString(R.string.loading_name, new Object[]{name});
        Intrinsics.checkNotNullExpressionValue(string, "application.getString(R.string.loading_name, name)");
        loadingLiveData.setValue(viewVisibilityFactory.show(string));
        // An earlier album request is disposed before its handle is replaced.
        if (this.albumDisposable != null) {
            this.albumDisposable.dispose();
        }
        this.albumDisposable = this.albumsRepository.getAlbum(albumId, album -> {
            Intrinsics.checkNotNullParameter(album, "it");
            this.loadingState.setValue(ViewVisibility.factory.hide());
            success.invoke(album);
            return Unit.INSTANCE;
        }, error -> {
            Intrinsics.checkNotNullParameter(error, "it");
            Log.e("PostVM", Intrinsics.stringPlus("Can't get album : ", error));
            this.loadingState.setValue(ViewVisibility.factory.hide());
            ErrorReporter.INSTANCE.report(this.application);
            return Unit.INSTANCE;
        });
    }

    /**
     * Fetches the comments of the given news: success reaches the caller through CommentsCallback,
     * and failure logs the error message, reports, and calls failure.
     */
    public final void loadComments(News news, Function1<? super List<NewsComment>, Unit> success, Function0<Unit> failure) {
        Intrinsics.checkNotNullParameter(news, "news");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // Shares commentsDisposable with loadCommentsUntil; earlier handles are kept in
        // commentsDisposables so every comments request is disposed when the model is cleared.
        if (this.commentsDisposable != null) {
            this.commentsDisposables.add(this.commentsDisposable);
        }
        this.commentsDisposable = this.newsRepository.getComments(news.getId(), new CommentsCallback(success), error -> {
            // error may be null, in which case the logged text ends with the word null.
            Log.e("PostVM", Intrinsics.stringPlus("Can't retrieve more comments : ", error == null ? null : error.getMessage()));
            ErrorReporter.INSTANCE.report(this.application);
            failure.invoke();
            return Unit.INSTANCE;
        });
    }

    /**
     * Works like loadComments but passes until to getCommentsUntil and delivers the list through
     * CommentsUntilCallback. For example, after one loadComments call, this call moves that first
     * handle into commentsDisposables before storing its own, so onCleared disposes both.
     */
    public final void loadCommentsUntil(News news, String until, Function1<? super List<NewsComment>, Unit> success, Function0<Unit> failure) {
        Intrinsics.checkNotNullParameter(news, "news");
        Intrinsics.checkNotNullParameter(until, "until");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        if (this.commentsDisposable != null) {
            this.commentsDisposables.add(this.commentsDisposable);
        }
        this.commentsDisposable = this.newsRepository.getCommentsUntil(news.getId(), until, new CommentsUntilCallback(success), error -> {
            Log.e("PostVM", Intrinsics.stringPlus("Can't retrieve more comments : ", error == null ? null : error.getMessage()));
            ErrorReporter.INSTANCE.report(this.application);
            failure.invoke();
            return Unit.INSTANCE;
        });
    }

    /**
     * Records newsId, posts a loading resource, cancels the previous news request and starts a new
     * one whose success posts the news and whose failure posts an error resource built from the
     * application.
     */
    public final void loadNews(long newsId) {
        this.newsId = newsId;
        // postValue is used throughout this method, so it may be called off the main thread; if
        // several values are posted before the main thread runs, observers only receive the last
        // one, which means a fast response can replace this loading state unseen.
        this.newsState.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // The returned handle is kept, so this request is disposed in onCleared.
        if (this.newsDisposable != null) {
            this.newsDisposable.dispose();
        }
        this.newsDisposable = this.newsRepository.getNews(newsId, news -> {
            Intrinsics.checkNotNullParameter(news, "it");
            this.newsState.postValue(Resource.factory.success(news));
            return Unit.INSTANCE;
        }, error -> {
            this.newsState.postValue(Resource.ResourceFactory.error$default(Resource.factory, this.application, null, false, 6, null));
            return Unit.INSTANCE;
        });
    }

    /**
     * Sends a like for the news id; the returned item goes through LikeCallback, which posts it
     * only when its like state changed, and a failure logs, reports and calls failure.
     */
    public final Disposable likeNews(News news, Function0<Unit> failure) {
        Intrinsics.checkNotNullParameter(news, "news");
        Intrinsics.checkNotNullParameter(failure, "failure");
        return this.newsRepository.likeNews(news.getId(), new LikeCallback(news, this), error -> {
            Log.e("PostVM", Intrinsics.stringPlus("Can't like news : ", error == null ? null : error.getMessage()));
            ErrorReporter.INSTANCE.report(this.application);
            failure.invoke();
            return Unit.INSTANCE;
        });
    }

    /**
     * Shows the deleting_comment overlay and deletes the comment identified by newsId and the
     * comment's id. success runs only after the overlay is hidden; a failure hides the overlay,
     * logs and reports, with no callback to the caller.
     */
    public final void deleteComment(long newsId, NewsComment newsComment, Function0<Unit> success) {
        Intrinsics.checkNotNullParameter(newsComment, "comment");
        Intrinsics.checkNotNullParameter(success, "success");
        MutableLiveData loadingLiveData = this.loadingState;
        ViewVisibility.ViewVisibilityFactory viewVisibilityFactory = ViewVisibility.factory;
        String string = this.application.getString(R.string.deleting_comment);
        Intrinsics.checkNotNullExpressionValue(string, "application.getString(R.string.deleting_comment)");
        loadingLiveData.setValue(viewVisibilityFactory.show(string));
        this.deleteDisposable = this.newsRepository.deleteComment(newsId, newsComment.getId(), () -> {
            this.loadingState.setValue(ViewVisibility.factory.hide());
            success.invoke();
            return Unit.INSTANCE;
        }, error -> {
            this.loadingState.setValue(ViewVisibility.factory.hide());
            Log.e("PostVM", Intrinsics.stringPlus("Can't delete comment : ", error == null ? null : error.getMessage()));
            ErrorReporter.INSTANCE.report(this.application);
            return Unit.INSTANCE;
        });
    }

    /**
     * Shows the delete_news overlay and deletes the news by id, logging an analytics event for
     * both outcomes before any further callback.
     */
    public final void deleteNews(News news, Function0<Unit> success) {
        Intrinsics.checkNotNullParameter(news, "news");
        Intrinsics.checkNotNullParameter(success, "success");
        MutableLiveData loadingLiveData = this.loadingState;
        ViewVisibility.ViewVisibilityFactory viewVisibilityFactory = ViewVisibility.factory;
        String string = this.application.getString(R.string.delete_news);
        Intrinsics.checkNotNullExpressionValue(string, "application.getString(R.string.delete_news)");
        loadingLiveData.setValue(viewVisibilityFactory.show(string));
        this.newsRepository.deleteNews(news.getId(), () -> {
            this.loadingState.setValue(ViewVisibility.factory.hide());
            // On success the analytics event gets true with its reason left at the default, while
            // the failure path passes false with unknown_error.
            AnalyticsLogger.logDeleteNews$default(this.analyticsModule, news.getId(), true, null, 4, null);
            success.invoke();
            return Unit.INSTANCE;
        }, error -> {
            this.analyticsModule.logDeleteNews(news.getId(), false, "unknown_error");
            this.loadingState.setValue(ViewVisibility.factory.hide());
            ErrorReporter.INSTANCE.report(this.application);
            Log.e("PostVM", "Can't delete news " + news.getId() + " : " + (error == null ? null : error.getMessage()));
            return Unit.INSTANCE;
        });
    }

    /**
     * Posts a loading resource without starting any request, so the news state stays at loading
     * until the next loadNews or LikeCallback post.
     */
    public final void resetNews() {
        this.newsState.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    }

    /**
     * Has no members; both constructors create an empty instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
