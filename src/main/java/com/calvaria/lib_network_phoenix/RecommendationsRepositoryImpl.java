/*
 * Fetches course and job recommendations from PhoenixService and turns the raw JSON array into
 * typed previews. Each public method calls the service through PhoenixServiceDefaults, runs the
 * request and the Gson parsing on the io scheduler, then switches to the main thread for the
 * callbacks. Parsing uses one Gson per repository, created lazily by GsonFactory on first use, and
 * every error is converted with toNetworkError before it reaches the failure callback.
 */
package com.calvaria.lib_network_phoenix;

import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.job.JobPreview;
import com.calvaria.networking.ErrorExtensionsKt;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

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

public final class RecommendationsRepositoryImpl implements RecommendationsRepository {
    
    private final PhoenixService phoenixService;
    /**
     * LazyKt.lazy uses synchronized initialization by default, so parsing on io threads creates
     * the Gson only once.
     */
    private final Lazy gsonLazy = LazyKt.lazy(GsonFactory.INSTANCE);
	
	public RecommendationsRepositoryImpl(PhoenixService phoenixService)
    {
        super();
        Intrinsics.checkNotNullParameter(phoenixService, "phoenixService");
        this.phoenixService = phoenixService;
    }
	
	/**
	 * Parses each element of the array into a CoursePreview, in order; an empty array gives an
	 * empty list, and Gson's exception on a malformed element propagates out of map.
	 */
	private final static List parseCoursePreviews(RecommendationsRepositoryImpl repo, JsonArray it)
    {
        Intrinsics.checkNotNullParameter(it, "it");
        // CollectionsKt.collectionSizeOrDefault(it, 10) gives the list's starting capacity.
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
        for (JsonElement json : it)
        {
            result.add(repo.getGson().fromJson(json, CoursePreview.class));
        }
        return result;
    }
    
    /**
     * Hands the parsed list to the caller on the main thread after a null check on it.
     */
    private final static void onCourseRecommendationsSuccess(Function1 success, List it)
    {
        Intrinsics.checkNotNullParameter(success, "$success");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        success.invoke(it);
    }
	
	/**
	 * The caller receives an ApiError from toNetworkError, not the raw throwable.
	 */
	private final static void onCourseRecommendationsError(Function1 failure, Throwable it)
    {
        Intrinsics.checkNotNullParameter(failure, "$failure");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        failure.invoke(ErrorExtensionsKt.toNetworkError(it));
    }
	
    @Override
    public Disposable getCourseRecommendations(long courseId, Function1<? super List<CoursePreview>, Unit> success, Function1<? super ApiError, Unit> failure)
    {
		// courseId is a primitive long, so only the two callbacks need null checks.
		Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // map comes after subscribeOn and before observeOn, so Gson parsing runs on io. A parse
        // error ends up in the failure callback.
        Disposable disposable = PhoenixService.PhoenixServiceDefaults.getRecommendations(phoenixService, "course", Long.valueOf(courseId), null, null, 12, null).subscribeOn(Schedulers.io()).map(it -> parseCoursePreviews(this, (JsonArray) it)).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> onCourseRecommendationsSuccess(success, (List) list), error -> onCourseRecommendationsError(failure, (Throwable) error));
        // The call above uses type "course" and mask 12, so courseCategory and limit are null and
        // omitted while id is kept; courseId 42 gives type=course&course_id=42. The check throws
        // only if subscribe returned null.
        Intrinsics.checkNotNullExpressionValue(disposable, "phoenixService.getRecommendations(\n            \"course\",\n            courseId\n        )\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.map { json ->\n                    gson.fromJson(json, CoursePreview::class.java)\n                }\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
        // Disposing this returned Disposable stops the callbacks from firing.
        return disposable;
    }
	
	/**
	 * The first call runs GsonFactory and caches the Gson; later calls return the same instance.
	 */
	private final Gson getGson() 
    {
		return (Gson)this.gsonLazy.getValue();
	}
	
	/**
	 * Same as parseCoursePreviews, except that each element becomes a JobPreview.
	 */
	private final static List parseJobPreviews(RecommendationsRepositoryImpl repo, JsonArray it)
    {
        Intrinsics.checkNotNullParameter(it, "it");
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
        for (JsonElement json : it)
        {
            result.add(repo.getGson().fromJson(json, JobPreview.class));
        }
        return result;
    }
    
    private final static void onJobRecommendationsSuccess(Function1 success, List it)
    {
        Intrinsics.checkNotNullParameter(success, "$success");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        success.invoke(it);
    }
	
	private final static void onJobRecommendationsError(Function1 failure, Throwable it)
    {
        Intrinsics.checkNotNullParameter(failure, "$failure");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        failure.invoke(ErrorExtensionsKt.toNetworkError(it));
    }
	
    @Override
    public Disposable getJobRecommendations(int limit, String courseCategory, Function1<? super List<JobPreview>, Unit> success, Function1<? super ApiError, Unit> failure)
    {
		// limit is a primitive int and is always sent; courseCategory must be non-null.
		Intrinsics.checkNotNullParameter(courseCategory, "courseCategory");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");
        // Type "job" with mask 2 clears id while courseCategory and limit are kept; limit 5 with
        // category "x" gives type=job&course_category=x&limit=5.
        Disposable disposable = PhoenixService.PhoenixServiceDefaults.getRecommendations(phoenixService, "job", null, courseCategory, Integer.valueOf(limit), 2, null).subscribeOn(Schedulers.io()).map(it -> parseJobPreviews(this, (JsonArray) it)).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> onJobRecommendationsSuccess(success, (List) list), error -> onJobRecommendationsError(failure, (Throwable) error));
        Intrinsics.checkNotNullExpressionValue(disposable, "phoenixService.getRecommendations(\n            \"job\",\n            courseCategory = courseCategory,\n            limit = limit\n        )\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.map { json ->\n                    gson.fromJson(json, JobPreview::class.java)\n                }\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");

        return disposable;
    }
}
