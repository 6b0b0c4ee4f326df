/*
 * Holds the comment screen's state and runs its two operations: mention searches through the base
 * class, and posting a comment through the news repository. A search sets resourceState to
 * loading, then to success with the results, and passes the list to the caller's callback. A post
 * sets commentState to showEmpty. On success it logs analytics and calls the caller's callback. On
 * failure it hides the state again, shows an error and logs the failure. The latest post's
 * subscription is kept so it can be disposed when the view model is cleared.
 */
package com.calvaria.comment;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.inbox.remote.ApplicationsApi;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.model.mention.MentionsSearch;
import com.calvaria.model.news.NewsComment;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.ErrorReporter;
import com.calvaria.utils.mentions.BaseViewModel;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CommentViewModel extends BaseViewModel {
    public static final ViewModelCompanion Companion = new ViewModelCompanion(null);
    private final AnalyticsLogger analyticsModule;
    private final Application application;
    /**
     * Starts hidden, becomes showEmpty while a post is in flight, and is set back to hidden only
     * on failure.
     */
    private final MutableLiveData<ViewVisibility> commentState;
    private final MutableLiveData<Resource<ArrayList<MentionsSearch>>> resourceState = new MutableLiveData<>();
    /**
     * Holds the subscription of the latest postComment call so onCleared can dispose it.
     */
    private Disposable disposable;
    private final ApplicationsApi newsRepository;
    private final SearchDataSource searchRepository;

    public CommentViewModel(Application application, SearchDataSource searchDataSource, AnalyticsLogger analyticsLogger, ApplicationsApi applicationsApi) {
        super(application, searchDataSource, analyticsLogger);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(searchDataSource, "searchRepository");
        Intrinsics.checkNotNullParameter(analyticsLogger, "analyticsModule");
        Intrinsics.checkNotNullParameter(applicationsApi, "newsRepository");
        this.application = application;
        this.searchRepository = searchDataSource;
        this.analyticsModule = analyticsLogger;
        this.newsRepository = applicationsApi;
        MutableLiveData<ViewVisibility> state = new MutableLiveData<>();
        state.setValue(ViewVisibility.factory.hide());
        this.commentState = state;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the pending post keeps its callbacks from running after the view model is
        // cleared. The value is null when nothing was posted.
        Disposable currentDisposable = this.disposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
    }

    @Override
    public Application getApplication() {
        return this.application;
    }

    @Override
    public SearchDataSource getSearchRepository() {
        return this.searchRepository;
    }

    public AnalyticsLogger getAnalyticsModule() {
        return this.analyticsModule;
    }

    public final MutableLiveData<ViewVisibility> getCommentState() {
        return this.commentState;
    }

    /**
     * State of the mention search, which the form shows: loading while a search runs, then the
     * results.
     */
    public final MutableLiveData<Resource<ArrayList<MentionsSearch>>> getResourceState() {
        return this.resourceState;
    }

    public final void search(String query, Function1<? super ArrayList<MentionsSearch>, Unit> success) {
        // Loading is set before the query starts, so the form shows progress at once. The success
        // callback replaces it with the results before the caller's callback runs.
        this.resourceState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        searchMentions(query, results -> {
            getResourceState().setValue(Resource.factory.success(results));
            success.invoke(results);
            return Unit.INSTANCE;
        });
    }

    /**
     * The mention was picked or dismissed: a search still running is dropped.
     */
    public final void clearSearch() {
        onMentionDismissed();
    }

    /**
     * Example: posting to news 42 sets showEmpty. Success then logs logSendComment for 42 with
     * true and invokes success with the returned comment. Failure hides the state, shows an error
     * and logs logSendComment(42, false, message).
     */
    public final void postComment(long newsId, String comment, Function1<? super NewsComment, Unit> success) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(success, "success");
        this.commentState.setValue(ViewVisibility.factory.showEmpty());
        this.disposable = this.newsRepository.postComment(newsId, comment, newsComment -> {
            Intrinsics.checkNotNullParameter(newsComment, "it");
            Log.d("CommentVM", Intrinsics.stringPlus("comment is ", newsComment));
            // Only the id and the success flag are passed, and the error argument keeps its
            // default.
            AnalyticsLogger.logSendComment$default(getAnalyticsModule(), newsId, true, null, 4, null);
            success.invoke(newsComment);
            return Unit.INSTANCE;
        }, th -> {
            getCommentState().setValue(ViewVisibility.factory.hide());
            // The throwable may be null, so its message is read null-safely both here and in the
            // analytics call below.
            Log.e("CommentVM", Intrinsics.stringPlus("can't send comment : ", th == null ? null : th.getMessage()));
            ErrorReporter.INSTANCE.showError(getApplication());
            getAnalyticsModule().logSendComment(newsId, false, th != null ? th.getMessage() : null);
            return Unit.INSTANCE;
        });
    }

    public static final class ViewModelCompanion {
        private ViewModelCompanion() {
        }

        public ViewModelCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
