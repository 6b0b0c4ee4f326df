/*
 * Backs a post composer, exposing a link preview, a mention search and the sending state as
 * LiveData that the screen observes. handleLink and search first set a loading state, and then a
 * callback from the link parser or the inherited searchMentions replaces it with the result.
 * sendPost shows the sending state and passes the post to createNews along with two listeners. On
 * success, the listener clears the crop cache, logs analytics and calls back, leaving sendingState
 * shown. On failure, the listener hides it, logs analytics with a post type it derives, and
 * reports the error.
 */
package com.calvaria.input;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.inbox.remote.ApplicationsApi;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.link.Link;
import com.calvaria.model.mention.MentionsSearch;
import com.calvaria.model.news.ConnectionKind;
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

import java.util.ArrayList;

/**
 * Holds the state of the post composer: the parsed link preview in linkState and the sending
 * state in sendingState.
 */
public final class InputViewModel extends BaseViewModel {

    public static final Companion Companion = new Companion();

    private final Application application;
    private final SearchDataSource searchRepository;
    private final AnalyticsLogger analyticsModule;
    private final ApplicationsApi newsRepository;
    private final LinkParser utilsRepository;

    private final MutableLiveData<Resource<Link>> linkState;
    private final MutableLiveData<ViewVisibility> sendingState;
    private final MutableLiveData<Resource<ArrayList<MentionsSearch>>> mentionSearchState = new MutableLiveData<>();

    public InputViewModel(
            Application application,
            SearchDataSource searchRepository,
            AnalyticsLogger analyticsModule,
            ApplicationsApi newsRepository,
            LinkParser utilsRepository
    ) {
        super(application, searchRepository, analyticsModule);
        this.application = application;
        this.searchRepository = searchRepository;
        this.analyticsModule = analyticsModule;
        this.newsRepository = newsRepository;
        this.utilsRepository = utilsRepository;
        linkState = new MutableLiveData<>();
        sendingState = new MutableLiveData<>();
        // Starts hidden, so observers see no sending indicator before a post is sent.
        sendingState.setValue(ViewVisibility.factory.hide());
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

    public final void handleLink(String link) {
        // The trailing 1 marks the first argument as defaulted, so the null passed there is
        // replaced by the method's default.
        linkState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        utilsRepository.parseUrl(
                link,
                it -> {
                    getLinkState().setValue(Resource.factory.success(it));
                    return Unit.INSTANCE;
                },
                (CalvariaError err) -> {
                    // The mask 6 (2 + 4) marks the second and third arguments as defaulted, so the
                    // null and false passed there take their defaults.
                    getLinkState().setValue(Resource.ResourceFactory.error$default(Resource.factory, getApplication(), null, false, 6, null));
                    Log.e("InputVM", "Can't parse link : " + err);
                    return Unit.INSTANCE;
                }
        );
    }

    public final MutableLiveData<Resource<Link>> getLinkState() {
        return linkState;
    }

    public final MutableLiveData<ViewVisibility> getSendingState() {
        return sendingState;
    }

    /**
     * State of the mention search: loading while a search runs, then the results.
     */
    public final MutableLiveData<Resource<ArrayList<MentionsSearch>>> getMentionSearchState() {
        return mentionSearchState;
    }

    /**
     * Only the success path is handled here. The loading state stays until searchMentions calls
     * back, and success receives the same list that is stored in the state.
     */
    public final void search(String query, Function1<? super ArrayList<MentionsSearch>, Unit> success) {
        mentionSearchState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        searchMentions(query, results -> {
            getMentionSearchState().setValue(Resource.factory.success(results));
            success.invoke(results);
            return Unit.INSTANCE;
        });
    }

    /**
     * The suggestions were closed: a search still running is dropped and its state cleared.
     */
    public final void reset() {
        onMentionDismissed();
        // Observers receive null after a reset and must treat it as "no search".
        mentionSearchState.setValue(null);
    }

    public final void sendPost(
            String text,
            ConnectionKind visibility,
            Link link,
            ArrayList<Uri> uris,
            Function1<? super News, Unit> success
    ) {
        // Only SendErrorListener hides this again; the success path leaves it shown for the caller
        // to handle.
        sendingState.setValue(ViewVisibility.factory.showEmpty());
        Log.d("InputVM", "sending images with uris : " + uris);
        newsRepository
                .createNews(
                        visibility,
                        text,
                        link,
                        uris,
                        new SendSuccessListener(visibility, success),
                        new SendErrorListener(visibility, getAnalyticsModule(), uris, link)
                );
    }

    /**
     * Inner, not static, because it reads the view model's application and analytics logger.
     */
    public final class SendSuccessListener implements Function1<News, Unit> {
        private final ConnectionKind visibility;
        private final Function1<? super News, Unit> handle;

        SendSuccessListener(ConnectionKind visibility, Function1<? super News, Unit> handle) {
            this.visibility = visibility;
            this.handle = handle;
        }

        @Override
        public Unit invoke(News news) {
            // The crop cache is cleared only after a successful send.
            CropCache.instance.clearCache(getApplication());
            // The mask 44 (4 + 8 + 32) defaults the third, fourth and sixth arguments (false and
            // the two nulls). The post type, the visibility and the success flag true are used as
            // given.
            AnalyticsLogger.logPostNews$default(
                    getAnalyticsModule(),
                    news.getScoredPostType().name(),
                    visibility.name(),
                    false,
                    null,
                    true,
                    null,
                    44,
                    null
            );
            handle.invoke(news);
            return Unit.INSTANCE;
        }
    }

    public final class SendErrorListener implements Function1<Throwable, Unit> {
        private final ConnectionKind visibility;
        private final AnalyticsLogger analyticsModule;
        private final ArrayList<Uri> uris;
        private final Link link;

        SendErrorListener(
                ConnectionKind visibility,
                AnalyticsLogger analyticsModule,
                ArrayList<Uri> uris,
                Link link
        ) {
            this.visibility = visibility;
            this.analyticsModule = analyticsModule;
            this.uris = uris;
            this.link = link;
        }

        @Override
        public Unit invoke(Throwable err) {
            getSendingState().setValue(ViewVisibility.factory.hide());
            // err may be null; the log then shows "null".
            Log.e("InputVM", "Can't send post : " + (err == null ? null : err.getMessage()));
            // A link takes precedence over images. For example, a link with two Uris logs "link",
            // no link with two Uris logs "picture", and no link with a null or empty list logs
            // "text".
            String postType;
            if (link != null) {
                postType = NewsType.link.name();
            } else if (uris != null && !uris.isEmpty()) {
                postType = NewsType.picture.name();
            } else {
                postType = NewsType.text.name();
            }
            // The mask 12 (4 + 8) defaults only the false and null at the third and fourth
            // positions. The failure flag false and the error message are sent as given.
            AnalyticsLogger.logPostNews$default(
                    analyticsModule,
                    postType,
                    visibility.name(),
                    false,
                    null,
                    false,
                    err != null ? err.getMessage() : null,
                    12,
                    null
            );
            ErrorReporter.INSTANCE.report(getApplication());
            return Unit.INSTANCE;
        }

    }

    public static final class Companion {
        private Companion() {
        }
    }

}
