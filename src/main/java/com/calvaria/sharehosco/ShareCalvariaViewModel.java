/*
 * Runs the share request for the share screen and reports its progress through two live values
 * that the screen observes. One request is held at a time: a new shareNews disposes the previous
 * one, and onCleared disposes the last. Each outcome is logged to analytics with the share type
 * and audience. Failures are also logged and sent to the error reporter.
 */
package com.calvaria.sharehosco;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.inbox.remote.ApplicationsApi;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.model.news.ConnectionKind;
import com.calvaria.model.news.News;
import com.calvaria.model.news.NewsType;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.ErrorReporter;
import com.calvaria.utils.mentions.BaseViewModel;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the state of the share screen: the sending overlay in shareVisibility and the request's
 * state in shareStatus.
 */
public final class ShareCalvariaViewModel extends BaseViewModel {

    private final Application application;
    private final AnalyticsLogger analyticsModule;
    /**
     * Source of the share request; shareNews is its only use here.
     */
    private final ApplicationsApi newsRepository;

    private final MutableLiveData<ViewVisibility> shareVisibility = new MutableLiveData<>();
    /**
     * Has no value until shareNews first sets loading.
     */
    private final MutableLiveData<Resource> shareStatus = new MutableLiveData<>();
    private Disposable shareDisposable;

    public ShareCalvariaViewModel(
            Application application,
            SearchDataSource searchRepository,
            AnalyticsLogger analyticsModule,
            ApplicationsApi newsRepository
    ) {
        super(application, searchRepository, analyticsModule);
        this.application = application;
        this.analyticsModule = analyticsModule;
        this.newsRepository = newsRepository;
        shareVisibility.setValue(ViewVisibility.factory.hide());
    }

    public final MutableLiveData<ViewVisibility> getShareVisibility() {
        return shareVisibility;
    }

    public final MutableLiveData<Resource> getShareStatus() {
        return shareStatus;
    }

    /**
     * Shares the post to the feed with the member's text and the chosen audience. The overlay
     * shows while sending; on success the new share goes to onShared, on failure the overlay
     * hides and the error is shown.
     */
    public final void shareNews(long newsId, String content, ConnectionKind visibility, Function1<? super News, Unit> onShared) {
        // Disposes the earlier request before a new one starts, so two are never held at once.
        if (shareDisposable != null) {
            shareDisposable.dispose();
        }
        shareVisibility.setValue(ViewVisibility.factory.showEmpty());
        // Mask 1 selects the first argument's default, so the null passed for it is not used.
        shareStatus.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        shareDisposable = newsRepository.shareNews(
                newsId,
                content,
                visibility,
                news -> {
                    // Logs the share type, the audience name and true for success; the other
                    // arguments stay false and null.
                    analyticsModule.logPostNews(NewsType.share.name(), visibility.name(), false, null, true, null);
                    shareVisibility.setValue(ViewVisibility.factory.hide());
                    shareStatus.setValue(Resource.factory.success(news));
                    // onShared runs after both live values are updated; the screen finishes inside
                    // it.
                    onShared.invoke(news);
                    return Unit.INSTANCE;
                },
                error -> {
                    // The same log call with false and the error's message, or null when the error
                    // itself is null.
                    analyticsModule.logPostNews(NewsType.share.name(), visibility.name(), false, null, false, error == null ? null : error.getMessage());
                    shareVisibility.setValue(ViewVisibility.factory.hide());
                    // Mask 6 selects the defaults of the second and third arguments, so the null
                    // and false passed for them are not used.
                    shareStatus.setValue(Resource.ResourceFactory.error$default(Resource.factory, application, null, false, 6, null));
                    Log.e("ShareCalvariaVM", "Can't share post : " + (error == null ? null : error.getMessage()));
                    ErrorReporter.INSTANCE.report(application);
                    return Unit.INSTANCE;
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (shareDisposable != null) {
            shareDisposable.dispose();
        }
    }
}
