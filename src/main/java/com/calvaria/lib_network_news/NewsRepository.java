/*
 * Contract for news actions: deleting, liking and fetching event or organization feeds. Each call
 * takes success and failure callbacks and returns a Disposable that the caller can dispose to drop
 * the pending result. NewsRepositoryDefaults lets callers leave out the scroll id for event news.
 */
package com.calvaria.lib_network_news;

import com.calvaria.lib_network_news.response.GetNewsResult;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.news.News;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface NewsRepository {

    /**
     * Success carries no value, so a delete only reports whether it went through.
     */
    Disposable deleteNews(long id, Function0<Unit> success, Function1<? super CalvariaError, Unit> failure);


    Disposable likeNews(long id, Function1<? super News, Unit> success, Function1<? super CalvariaError, Unit> failure);


    /**
     * scrollId may be null; the defaults helper below passes null when its mask selects it.
     */
    Disposable getEventNews(long eventId, int limit, String scrollId, Function1<? super GetNewsResult, Unit> success, Function1<? super CalvariaError, Unit> failure);


    Disposable getOrganizationNews(long id, ProfileType type, Function1<? super GetNewsResult, Unit> success, Function1<? super CalvariaError, Unit> failure);

    /**
     * Same feed as getOrganizationNews, but it carries a scrollId and does not take a limit from
     * the caller.
     */
    Disposable getMoreOrganizationNews(long id, ProfileType type, String scrollId, Function1<? super GetNewsResult, Unit> success, Function1<? super CalvariaError, Unit> failure);

    public static final class NewsRepositoryDefaults {
        // Bit 4 of the mask selects the default (null) scrollId
        public static Disposable getEventNews(NewsRepository repository, long eventId, int limit, String scrollId, Function1 success, Function1 failure, int mask, Object handler) {
            // For example, mask 4 with scrollId "abc" forwards null, while mask 0 forwards "abc"
            // unchanged.
            if((mask & 4) != 0) {
                scrollId = null;
            }
            // Only a null handler reaches the repository; any other value throws, whatever the
            // mask.
            if(handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEventNews");
            } else {
                return repository.getEventNews(eventId, limit, scrollId, success, failure);
            }
        }
    }
}
