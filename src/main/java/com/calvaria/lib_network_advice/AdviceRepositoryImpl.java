/*
 * Implements AdviceRepository over AdviceService by turning raw JSON arrays into model objects
 * with one lazily created Gson. Every public method runs the same pipeline: start the request, do
 * the network call and parsing on the IO scheduler, switch to the Android main thread, then invoke
 * success with the parsed value or error with the failure converted to a WordPressError. The
 * private static helpers are the steps of these pipelines, and the returned Disposable is the
 * caller's handle for cancelling. Paging treats the server's invalid-page error as an empty page.
 */
package com.calvaria.lib_network_advice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.calvaria.model.advice.Advice;
import com.calvaria.model.advice.AdviceCategory;
import com.calvaria.model.advice.AdvicePreview;
import com.calvaria.model.advice.WordPressLanguageFilter;
import com.calvaria.model.error.WordPressError;
import com.calvaria.networking.ErrorExtensionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AdviceRepositoryImpl implements AdviceRepository {
    // region -> Properties
    private final AdviceService adviceService;
    /**
     * Kotlin Lazy holding the Gson: its first getValue builds it through GsonProvider, and later
     * calls reuse it. Kotlin's default lazy is synchronized, so parses on different IO threads
     * still share one instance.
     */
    private final Lazy gson;
    // endregion

    public AdviceRepositoryImpl(AdviceService adviceService) {
        Intrinsics.checkNotNullParameter(adviceService, "adviceService");
        this.adviceService = adviceService;
        this.gson = LazyKt.lazy(GsonProvider.INSTANCE);
    }

    @Override
    public Disposable getLanguageFilters(Function1<? super List<WordPressLanguageFilter>, Unit> success, Function1<? super WordPressError, Unit> error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // Mask 1 tells the default helper to replace the 0 with its per-page default, so up to 100
        // languages are requested in one page.
        Disposable disposable = AdviceService.DefaultImpls.getLanguages$default(adviceService, 0, 1, null)
                .subscribeOn(Schedulers.io())
                .map(it -> parseLanguageFilters(this, it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> deliverLanguageFilters(success, list), throwable -> onLanguageFiltersError(error, throwable));

        // Throws if subscribe returned null; the long string is only the exception message.
        Intrinsics.checkNotNullExpressionValue(disposable, "adviceService.getLanguages()\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.map { json ->\n                    gson.fromJson(json, WordPressLanguageFilter::class.java)\n                }\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    error.invoke(it.toWordPressError())\n                }\n            )");

        return disposable;
    }

    @Override
    public Disposable getAdvice(String slug, Function1<? super Advice, Unit> success, Function1<? super WordPressError, Unit> error) {
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // Posts are queried by slug, and the response is an array even for one article, so
        // parseAdvice takes its first element.
        Disposable disposable = adviceService.getAdvice(slug)
                .subscribeOn(Schedulers.io())
                .map(it -> parseAdvice(this, it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(advice -> deliverAdvice(success, advice), throwable -> onAdviceError(error, throwable));
        Intrinsics.checkNotNullExpressionValue(disposable, "adviceService.getAdvice(slug)\n            .subscribeOn(Schedulers.io())\n            .map {\n                gson.fromJson(it[0].asJsonObject, Advice::class.java)\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    error.invoke(it.toWordPressError())\n                })");
        return disposable;
    }

    @Override
    public Disposable getAdvices(int page, WordPressLanguageFilter languageFilter, AdviceCategory categoryFilter, String keyword, Function1<? super List<AdvicePreview>, Unit> success, Function1<? super WordPressError, Unit> error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // the language filter is only sent when no category is selected
        Integer languageId = categoryFilter != null || languageFilter == null ? null : Integer.valueOf(languageFilter.getLanguageId());
        Integer categoryId = categoryFilter == null ? null : Integer.valueOf(categoryFilter.getId());
        // Mask 16 (bit 0x10) marks perPage as not supplied, so the 0 passed here becomes 20;
        // Retrofit leaves null ids and a null keyword out of the query string.
        Disposable disposable = AdviceService.DefaultImpls.getAdvices$default(adviceService, page, languageId, categoryId, keyword, 0, 16, null)
                .subscribeOn(Schedulers.io())
                .map(it -> parseAdvicePreviews(this, it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> deliverAdvicePreviews(success, list), throwable -> handleAdvicesError(success, error, throwable));
        Intrinsics.checkNotNullExpressionValue(disposable, "adviceService.getAdvices(\n            page,\n            if (categoryFilter != null) null else languageFilter?.id, // don't add the language if category is present\n            categoryFilter?.id,\n            keyword\n        )\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.map { json ->\n                    gson.fromJson(json, AdvicePreview::class.java)\n                }\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    it.toWordPressError().let { wordPressError ->\n                        if (wordPressError.code == \"rest_post_invalid_page_number\") { // We've reached the end of the list\n                            success.invoke(emptyList())\n                        } else {\n                            error.invoke(wordPressError)\n                        }\n                    }\n                })");
        return disposable;
    }

    @Override
    public Disposable getCategoryFilters(Function1<? super List<AdviceCategory>, Unit> success, Function1<? super WordPressError, Unit> error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");

        // Mask 1 again selects the default page size, so up to 100 categories come back in one
        // request.
        Disposable disposable = AdviceService.DefaultImpls.getCategories$default(adviceService, 0, 1, null)
                .subscribeOn(Schedulers.io())
                .map(it -> parseCategoryFilters(this, it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> deliverCategoryFilters(success, list), throwable -> onCategoryFiltersError(error, throwable));
        Intrinsics.checkNotNullExpressionValue(disposable, "adviceService.getCategories()\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.map { json ->\n                    gson.fromJson(json, WordPressCategoryFilter::class.java)\n                }\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    error.invoke(it.toWordPressError())\n                }\n            )");
        return disposable;
    }

    /**
     * The first call triggers the lazy initialization; later calls return the same Gson.
     */
    private final Gson getGson() {
        return (Gson) gson.getValue();
    }

    /**
     * Only index 0 is read. An empty array makes get(0) throw, and a non-object element makes
     * getAsJsonObject throw; both happen inside map, so RxJava routes them to the error callback
     * instead of to success.
     */
    private static final Advice parseAdvice(AdviceRepositoryImpl repository, JsonArray array) {
        return repository.getGson().fromJson(array.get(0).getAsJsonObject(), Advice.class);
    }

    /**
     * Runs on the main thread because of observeOn in the calling pipeline.
     */
    private static final void deliverAdvice(Function1 success, Advice it) {
        success.invoke(it);
    }

    private static final void onAdviceError(Function1 error, Throwable it) {
        // Any Throwable, network or parsing, is converted with toWordPressError, so callers handle
        // a single error type.
        error.invoke(ErrorExtensionsKt.toWordPressError(it));
    }

    private static final List parseAdvicePreviews(AdviceRepositoryImpl repository, JsonArray array) {
        // collectionSizeOrDefault gives the array's size when it is a Collection and 10 otherwise;
        // it sets only the initial capacity, not the length of the result.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(array, 10));
        // Elements are converted in order, so the list keeps the server's ordering; an element
        // Gson cannot convert throws inside map and fails the whole page.
        for (JsonElement element : array) {
            list.add(repository.getGson().fromJson(element, AdvicePreview.class));
        }

        return list;
    }

    private static final void deliverAdvicePreviews(Function1 success, List it) {
        success.invoke(it);
    }

    private static final void handleAdvicesError(Function1 success, Function1 error, Throwable it) {
        WordPressError wordPressError = ErrorExtensionsKt.toWordPressError(it);
        // an invalid page number means the end of the list was reached
        if (Intrinsics.areEqual(wordPressError.getCode(), "rest_post_invalid_page_number")) {
            success.invoke(CollectionsKt.emptyList());
        } else {
            error.invoke(wordPressError);
        }

    }

    /**
     * Same conversion as parseAdvicePreviews, producing AdviceCategory objects for the category
     * filter list.
     */
    private static final List parseCategoryFilters(AdviceRepositoryImpl repository, JsonArray array) {
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(array, 10));
        for (JsonElement element : array) {
            list.add(repository.getGson().fromJson(element, AdviceCategory.class));
        }

        return list;
    }

    private static final void deliverCategoryFilters(Function1 success, List it) {
        success.invoke(it);
    }

    private static final void onCategoryFiltersError(Function1 error, Throwable it) {
        error.invoke(ErrorExtensionsKt.toWordPressError(it));
    }

    /**
     * Same conversion again, producing WordPressLanguageFilter objects.
     */
    private static final List parseLanguageFilters(AdviceRepositoryImpl repository, JsonArray array) {
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(array, 10));
        for (JsonElement element : array) {
            list.add(repository.getGson().fromJson(element, WordPressLanguageFilter.class));
        }

        return list;
    }

    private static final void deliverLanguageFilters(Function1 success, List it) {
        success.invoke(it);
    }

    private static final void onLanguageFiltersError(Function1 error, Throwable it) {
        // Language-filter failures are passed on as a WordPressError, with none of the end-of-list
        // handling used for paged previews.
        error.invoke(ErrorExtensionsKt.toWordPressError(it));
    }
}
