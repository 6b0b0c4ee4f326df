/*
 * View model behind event-feed post input, publishing two LiveData streams that its two actions
 * drive. parseLink sets linkState to loading, then asks LinkParser.parseUrl to resolve the URL,
 * and its callbacks publish either a success Resource holding the Link or an error Resource.
 * sendPost sets submitState to showEmpty and hands the post to ApplicationsApi.createEventNews. On
 * success it clears the crop cache, logs analytics and calls the caller's function. On failure it
 * logs analytics with an inferred post type, hides submitState again and reports the error. Both
 * requests pass Kotlin Function1 objects built from local classes.
 */
package com.calvaria.input.event_feed;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.inbox.remote.ApplicationsApi;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.link.Link;
import com.calvaria.model.news.News;
import com.calvaria.model.news.NewsType;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.networking.filters.LinkParser;
import com.calvaria.utils.CropCache;
import com.calvaria.utils.ErrorReporter;
import com.calvaria.utils.mentions.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class EventFeedInputViewModel extends BaseViewModel {
    public static final EventFeedInputViewModel.Companion Companion = new EventFeedInputViewModel.Companion(null);
    private final Application application;
    private final SearchDataSource searchRepository;
    private final AnalyticsLogger analyticsModule;
    private final ApplicationsApi newsRepository;
    private final LinkParser utilsRepository;
    /**
     * Starts hidden, switches to showEmpty while sendPost is in flight, and the failure path sets
     * it back to hide.
     */
    private final MutableLiveData<ViewVisibility> submitState;
    /**
     * Holds no value until the first parseLink call. After that it moves from loading to either
     * success or error.
     */
    private final MutableLiveData<Resource<Link>> linkState;

    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public EventFeedInputViewModel(Application application, SearchDataSource searchRepository, AnalyticsLogger analyticsModule, ApplicationsApi newsRepository, LinkParser utilsRepository) {
        super(application, searchRepository, analyticsModule);
        this.application = application;
        this.searchRepository = searchRepository;
        this.analyticsModule = analyticsModule;
        this.newsRepository = newsRepository;
        this.utilsRepository = utilsRepository;

        MutableLiveData<ViewVisibility> submit = new MutableLiveData<ViewVisibility>();
        // Sets a value up front so observers of submitState get the hidden state at once, which
        // linkState does not do.
        submit.setValue(ViewVisibility.factory.hide());
        this.submitState = submit;

        MutableLiveData<Resource<Link>> linkSuccess = new MutableLiveData<Resource<Link>>();
        this.linkState = linkSuccess;
    }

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

    /**
     * Results arrive through linkState rather than a return value, so callers observe it. A second
     * call simply overwrites the stream with loading again.
     */
    public final void parseLink(String link) {
        Intrinsics.checkNotNullParameter(link, "link");
        // mask 1: the data argument takes its default value
        linkState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Passed to parseUrl as its success callback. It wraps the parsed Link in a success
        // Resource on linkState.
        final class LinkSuccessHandler extends Lambda implements Function1 {
            public final void handle(Link it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getLinkState().setValue(Resource.factory.success(it));
            }

            @Override
            public Object invoke(Object o) {
                handle((Link) o);
                // Function1.invoke must return an Object, so Unit.INSTANCE stands in for Kotlin's
                // Unit result.
                return Unit.INSTANCE;
            }

            LinkSuccessHandler() {
                // The argument to Lambda's constructor is the arity, here one parameter.
                super(1);
            }
        }

        final class LinkErrorHandler extends Lambda implements Function1 {
            public final void handle(ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // mask 6: the second and third arguments take their default values
                getLinkState().setValue(Resource.ResourceFactory.error$default(Resource.factory, getApplication(), null, false, 6, null));
                // The ApiError only reaches the log. The error Resource built above is made from
                // the Application, so observers do not see the ApiError.
                Log.e("InputVM", Intrinsics.stringPlus("Can't parse link : ", it));
            }

            @Override
            public Object invoke(Object o) {
                handle((ApiError) o);
                return Unit.INSTANCE;
            }

            LinkErrorHandler() {
                super(1);
            }
        }

        this.utilsRepository.parseUrl(link, new LinkSuccessHandler(), new LinkErrorHandler());
    }

    public final MutableLiveData<Resource<Link>> getLinkState() {
        return this.linkState;
    }

    public final MutableLiveData<ViewVisibility> getSubmitState() {
        return this.submitState;
    }

    /**
     * The text and success arguments are null-checked, but link and pictures are not. The error
     * path treats a null link, or null or empty pictures, as ordinary cases. The id goes both to
     * the API call and to each analytics event.
     */
    public final void sendPost(final long id, String text, final Link link, final ArrayList<Uri> pictures, final Function1<? super News, Unit> success) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(success, "success");
        // Marks the submission as in progress before the request is issued, so the UI state
        // changes even if the callback comes back immediately.
        this.submitState.setValue(ViewVisibility.factory.showEmpty());

        final class PostSuccessHandler extends Lambda implements Function1 {
            public final void handle(News it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The crop cache is cleared only once the post has succeeded, so a failed post
                // leaves cached crops in place.
                CropCache.instance.clearCache(application);
                // mask 32: the error message argument takes its default value
                AnalyticsLogger.logPostNews$default(analyticsModule, it.getType().name(), "network", true, id, true, null, 32, null);
                // The caller's callback runs last, after the cache clear and analytics.
                success.invoke(it);
            }

            @Override
            public Object invoke(Object o) {
                handle((News) o);
                return Unit.INSTANCE;
            }

            PostSuccessHandler() {
                super(1);
            }
        }

        final class PostErrorHandler extends Lambda implements Function1 {
            public final void handle(Throwable error) {
                // The type name is derived from the inputs: a non-null link gives link, otherwise
                // null or empty pictures give text, otherwise picture. For example, link null with
                // two Uris gives picture. A null error logs a null message.
                analyticsModule.logPostNews(link != null ? NewsType.link.name() : (pictures == null || pictures.isEmpty()) ? NewsType.text.name() : NewsType.picture.name(), "network", true, id, false, error == null ? null : error.getMessage());
                // Returns submitState to the hidden value it had before sendPost.
                getSubmitState().setValue(ViewVisibility.factory.hide());
                Log.e("InputVM", Intrinsics.stringPlus("Can't send post : ", error != null ? error.getMessage() : null));
                ErrorReporter.INSTANCE.report(getApplication());
            }

            @Override
            public Object invoke(Object o) {
                handle((Throwable) o);
                return Unit.INSTANCE;
            }

            PostErrorHandler() {
                super(1);
            }
        }
        // Both handlers capture id, link, pictures and success from this call, so each request
        // carries its own values.
        this.newsRepository.createEventNews(id, text, link, pictures, new PostSuccessHandler(), new PostErrorHandler());
    }
}
