/*
 * Keeps the post editor's save flow in two LiveData streams. editNews turns the overlay on, marks
 * postStatus as loading, then passes the text and a connection kind to the remote API. That API's
 * success or error callback hides the overlay and publishes the outcome. The collaborators passed
 * in also go to BaseViewModel and are returned by the getters below.
 */
package com.calvaria.edit;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.inbox.remote.ApplicationsApi;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.model.news.ConnectionKind;
import com.calvaria.model.news.News;
import com.calvaria.model.news.NewsVisibility;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.ErrorReporter;
import com.calvaria.utils.mentions.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the state of the post editor: the saving state in postStatus and the progress overlay in
 * newsLiveData.
 */
public final class NewsEditViewModel extends BaseViewModel {

    private final Application application;
    private final SearchDataSource searchRepository;
    private final AnalyticsLogger analyticsModule;
    private final ApplicationsApi newsRepository;

    /**
     * Overlay visibility; the constructor starts it hidden, so nothing shows before the first
     * save.
     */
    private final MutableLiveData<ViewVisibility> newsLiveData;
    /**
     * Empty until the first editNews call; after that it is loading, then either success carrying
     * the saved News or an error.
     */
    private final MutableLiveData<Resource> postStatus;

    public NewsEditViewModel(
            Application application,
            SearchDataSource searchRepository,
            AnalyticsLogger analyticsModule,
            ApplicationsApi newsRepository
    ) {
        super(application, searchRepository, analyticsModule);
        this.application = application;
        this.searchRepository = searchRepository;
        this.analyticsModule = analyticsModule;
        this.newsRepository = newsRepository;
        newsLiveData = new MutableLiveData<>();
        postStatus = new MutableLiveData<>();
        newsLiveData.setValue(ViewVisibility.factory.hide());
    }

    /**
     * Returns the instance given to this constructor, the same one passed to the super
     * constructor.
     */
    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public SearchDataSource getSearchRepository() {
        return searchRepository;
    }

    public AnalyticsLogger getAnalyticsModule() {
        return analyticsModule;
    }

    public final MutableLiveData<ViewVisibility> getNewsLiveData() {
        return newsLiveData;
    }

    public final MutableLiveData<Resource> getPostStatus() {
        return postStatus;
    }

    /**
     * Saves the post's new text and visibility. The overlay shows while saving; on success the
     * saved post goes to onNewsSuccess, on failure the overlay hides and the error is shown.
     */
    public final void editNews(long newsId, String content, NewsVisibility visibility, Function1<? super News, Unit> onNewsSuccess) {
        // Both streams are set before the request starts, so they read as loading for as long as
        // the API call is pending.
        newsLiveData.setValue(ViewVisibility.factory.showEmpty());
        postStatus.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Only NewsVisibility.connections maps to ConnectionKind.connection; every other value,
        // null included, maps to network because the == test is false for them.
        ConnectionKind kind = visibility == NewsVisibility.connections ? ConnectionKind.connection : ConnectionKind.network;
        newsRepository.editNews(
                newsId,
                content,
                kind,
                news -> {
                    // The overlay hides before postStatus turns to success, and the caller's
                    // onNewsSuccess runs last, after both streams already show the saved post.
                    newsLiveData.setValue(ViewVisibility.factory.hide());
                    postStatus.setValue(Resource.factory.success(news));
                    onNewsSuccess.invoke(news);
                    return Unit.INSTANCE;
                },
                error -> {
                    newsLiveData.setValue(ViewVisibility.factory.hide());
                    postStatus.setValue(Resource.ResourceFactory.error$default(Resource.factory, getApplication(), null, false, 6, null));
                    // The error may be null, in which case the log line ends with "null".
                    Log.e("NewsEditVM", "Can't edit post : " + (error == null ? null : error.getMessage()));
                    ErrorReporter.INSTANCE.report(getApplication());
                    return Unit.INSTANCE;
                });
    }
}
