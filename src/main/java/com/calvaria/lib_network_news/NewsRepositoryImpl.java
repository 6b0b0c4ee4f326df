/*
 * Implements the news repository on top of NewsService. Each method builds its request through
 * NewsServiceDefaults so the API version is filled in, subscribes on the IO scheduler, parses JSON
 * with a lazily created Gson, and delivers either the result or a CalvariaError on the Android
 * main thread. The returned Disposable is the caller's only handle on the request. Organization
 * feeds use a fixed page size, while event news takes its limit from the caller.
 */
package com.calvaria.lib_network_news;

import com.google.gson.Gson;
import com.calvaria.lib_network_news.response.GetNewsResult;
import com.calvaria.model.profile.ProfileType;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.news.News;
import com.calvaria.networking.ErrorExtensionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NewsRepositoryImpl implements NewsRepository {
   public static final NewsRepositoryImpl.Companion Companion = new NewsRepositoryImpl.Companion((DefaultConstructorMarker)null);
    /**
     * Page size for both organization calls.
     */
    private static final int NUMBER_OF_NEWS_TO_LOAD = 15;
    private final NewsService newsService;
    /**
     * Holds the Gson shared by all parsing steps; it stays unbuilt until getGson is first called.
     */
    private final Lazy gsonDelegate;

    @Override
    public Disposable deleteNews(long id, final Function0<Unit> success, final Function1<? super CalvariaError, Unit> failure) {
        // Mask 2 replaces the null apiVersion with the default. Work runs on the IO scheduler and
        // callbacks on the main thread because observeOn comes after subscribeOn.
        Disposable disposable = NewsService.NewsServiceDefaults.deleteNews(this.newsService, id, null, 2, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
                // An HTTP success is only reported as success when the body holds a true "success"
                // field; a missing or false field becomes a CalvariaError with code 0.
                if(it.has("success") && it.get("success").getAsBoolean()) {
                    success.invoke();
                } else {
                    failure.invoke(new CalvariaError(0, "200 with success at false", null, 5, (DefaultConstructorMarker)null));
                }

            }, it -> {
                // Transport and parsing errors alike are converted to a CalvariaError by
                // toNetworkError.
                failure.invoke(ErrorExtensionsKt.toNetworkError(it));
            });
        return disposable;
    }

    @Override
    public Disposable likeNews(long id, final Function1<? super News, Unit> success, final Function1<? super CalvariaError, Unit> failure) {
        // The response's "result" member, not the whole body, is parsed into News. If that member
        // is absent, the null it yields leads to the failure callback rather than a null success,
        // since RxJava 2 rejects null values in map.
        Disposable disposable = NewsService.NewsServiceDefaults.likeNews(this.newsService, id, null, 2, null).subscribeOn(Schedulers.io()).map(it -> it.get("result")).map(it -> {
                return NewsRepositoryImpl.this.getGson().fromJson(it, News.class);
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
                success.invoke(it);
            }, it -> {
                failure.invoke(ErrorExtensionsKt.toNetworkError(it));
            });
        return disposable;
    }

    @Override
    public Disposable getEventNews(long eventId, int limit, String scrollId, final Function1<? super GetNewsResult, Unit> success, final Function1<? super CalvariaError, Unit> failure) {
        // Mask 1 defaults only apiVersion; scrollId is forwarded as given, so a null scrollId
        // reaches the request unchanged.
        Disposable disposable = NewsService.NewsServiceDefaults.getEventNews(this.newsService, null, eventId, limit, scrollId, 1, null).subscribeOn(Schedulers.io()).map(it -> {
                return NewsRepositoryImpl.this.getGson().fromJson(it, GetNewsResult.class);
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
                success.invoke(it);
            }, it -> {
                failure.invoke(ErrorExtensionsKt.toNetworkError(it));
            });
        return disposable;
    }

    @Override
    public Disposable getOrganizationNews(long id, ProfileType type, final Function1<? super GetNewsResult, Unit> success, final Function1<? super CalvariaError, Unit> failure) {
        NewsService service = this.newsService;
        // Any type other than school, null included, maps to "companies". For example, school with
        // id 42 requests /api/1.15/schools/42/updates?limit=15.
        String organizationType = type == ProfileType.school ? "schools" : "companies";
        // Mask 1 fills in the default apiVersion in place of the null passed before the type.
        Disposable disposable = NewsService.NewsServiceDefaults.getOrganizationNews(service, null, organizationType, id, NUMBER_OF_NEWS_TO_LOAD, 1, null).subscribeOn(Schedulers.io()).map(it -> {
                return NewsRepositoryImpl.this.getGson().fromJson(it, GetNewsResult.class);
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
                success.invoke(it);
            }, it -> {
                failure.invoke(ErrorExtensionsKt.toNetworkError(it));
            });
        return disposable;
    }

    @Override
    public Disposable getMoreOrganizationNews(long id, ProfileType type, String scrollId, final Function1<? super GetNewsResult, Unit> success, final Function1<? super CalvariaError, Unit> failure) {
        NewsService service = this.newsService;
        String organizationType = type == ProfileType.school ? "schools" : "companies";
        // Same route as getOrganizationNews, with scrollId added as a query parameter to continue
        // the feed.
        Disposable disposable = NewsService.NewsServiceDefaults.getMoreOrganizationNews(service, null, organizationType, id, NUMBER_OF_NEWS_TO_LOAD, scrollId, 1, null).subscribeOn(Schedulers.io()).map(it -> {
                return NewsRepositoryImpl.this.getGson().fromJson(it, GetNewsResult.class);
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
                success.invoke(it);
            }, it -> {
                failure.invoke(ErrorExtensionsKt.toNetworkError(it));
            });
        return disposable;
    }

    private final Gson getGson() {
        // The first call runs GsonFactory, and later calls reuse that instance. Kotlin's default
        // lazy is synchronized, so concurrent map steps on the IO scheduler still create only one
        // Gson.
        return (Gson)this.gsonDelegate.getValue();
    }

    public NewsRepositoryImpl(NewsService newsService) {
        this.newsService = newsService;
        this.gsonDelegate = LazyKt.lazy(GsonFactory.INSTANCE);
    }

    /**
     * Has no members; it only exists so that the Companion field can be built.
     */
    public static final class Companion {
        private Companion() {
        }

      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
      }
   }
}
