package com.calvaria.lib_network_phoenix;

import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.job.JobPreview;
import com.calvaria.networking.ErrorExtensionsKt;

import e.e.b.Gson;
import e.e.b.JsonArray;
import e.e.b.JsonElement;

import g.b.q.b.AndroidSchedulers;
import g.b.r.Disposable;
import g.b.x.Schedulers;

import i.Lazy;
import i.LazyKt;
import i.Unit;
import i.b0.CollectionsKt;
import i.g0.c.Function1;
import i.g0.d.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches recommendations as a JsonArray, converts each element with Gson off the main thread, and
 * delivers the result on the main thread.
 */
public final class RecommendationsRepositoryImpl implements RecommendationsRepository {
    
    private final PhoenixService phoenixService;
    /**
     * A single Gson instance is created on first use and shared by both parsers.
     */
    private final Lazy gsonLazy = LazyKt.b(GsonFactory.INSTANCE);
	
	public RecommendationsRepositoryImpl(PhoenixService phoenixService1)
    {
        super();
        Intrinsics.e(phoenixService1, "phoenixService");
        this.phoenixService = phoenixService1;
    }
	
	/**
	 * Converts each array element to a CoursePreview, keeping order. An empty array gives an empty
	 * list.
	 */
	private final static List parseCoursePreviews(RecommendationsRepositoryImpl repo, JsonArray it)
    {
        Intrinsics.e(it, "it");
        // CollectionsKt.l(it, 10) gives the list's starting capacity.
        ArrayList result = new ArrayList(CollectionsKt.l(it, 10));
        for (JsonElement json : it)
        {
            result.add((CoursePreview) repo.getGson().g(json, CoursePreview.class));
        }
        return result;
    }
    
    private final static void onCourseRecommendationsSuccess(Function1 success, List it)
    {
        Intrinsics.e(success, "$success");
        Intrinsics.d(it, "it");
        success.invoke(it);
    }
	
	private final static void onCourseRecommendationsError(Function1 failure, Throwable it)
    {
        Intrinsics.e(failure, "$failure");
        Intrinsics.d(it, "it");
        failure.invoke(ErrorExtensionsKt.toCalvariaError(it));
    }
	
    /**
     * Mask 12 (4 | 8) leaves courseCategory and limit out, so only type and course_id are sent.
     */
    @Override
    public Disposable getCourseRecommendations(long courseId, Function1<? super List<CoursePreview>, Unit> success, Function1<? super ApiError, Unit> failure)
    {
		Intrinsics.e(success, "success");
        Intrinsics.e(failure, "failure");
		final RecommendationsRepositoryImpl tthis = this;
        // map (s) comes after subscribeOn and before observeOn, so Gson parsing runs on io. A
        // parse error ends up in the failure callback.
        Disposable disposable = PhoenixService.PhoenixServiceDefaults.getRecommendations(phoenixService, "course", Long.valueOf(courseId), null, null, 12, null).F(Schedulers.b()).s(it -> parseCoursePreviews(tthis, (JsonArray) it)).t(AndroidSchedulers.a()).B(list -> onCourseRecommendationsSuccess(success, (List) list), error -> onCourseRecommendationsError(failure, (Throwable) error));
        Intrinsics.d(disposable, "phoenixService.getRecommendations(\n            \"course\",\n            courseId\n        )\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.map { json ->\n                    gson.fromJson(json, CoursePreview::class.java)\n                }\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
        return disposable;
    }
	
	private final Gson getGson() 
    {
		return (Gson)this.gsonLazy.getValue();
	}
	
	/**
	 * Converts each array element to a JobPreview, keeping order.
	 */
	private final static List parseJobPreviews(RecommendationsRepositoryImpl tthis, JsonArray it)
    {
        Intrinsics.e(it, "it");
        ArrayList result = new ArrayList(CollectionsKt.l(it, 10));
        for (JsonElement json : it)
        {
            result.add((JobPreview) tthis.getGson().g(json, JobPreview.class));
        }
        return result;
    }
    
    private final static void onJobRecommendationsSuccess(Function1 success, List it)
    {
        Intrinsics.e(success, "$success");
        Intrinsics.d(it, "it");
        success.invoke(it);
    }
	
	private final static void onJobRecommendationsError(Function1 failure, Throwable it)
    {
        Intrinsics.e(failure, "$failure");
        Intrinsics.d(it, "it");
        failure.invoke(ErrorExtensionsKt.toCalvariaError(it));
    }
	
    /**
     * Mask 2 leaves the course id out, so type, course_category and limit are sent.
     */
    @Override
    public Disposable getJobRecommendations(int limit, String courseCategory, Function1<? super List<JobPreview>, Unit> success, Function1<? super ApiError, Unit> failure)
    {
		Intrinsics.e(courseCategory, "courseCategory");
        Intrinsics.e(success, "success");
        Intrinsics.e(failure, "failure");
		final RecommendationsRepositoryImpl tthis = this;
        Disposable disposable = PhoenixService.PhoenixServiceDefaults.getRecommendations(phoenixService, "job", null, courseCategory, Integer.valueOf(limit), 2, null).F(Schedulers.b()).s(it -> parseJobPreviews(tthis, (JsonArray) it)).t(AndroidSchedulers.a()).B(list -> onJobRecommendationsSuccess(success, (List) list), error -> onJobRecommendationsError(failure, (Throwable) error));
        Intrinsics.d(disposable, "phoenixService.getRecommendations(\n            \"job\",\n            courseCategory = courseCategory,\n            limit = limit\n        )\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.map { json ->\n                    gson.fromJson(json, JobPreview::class.java)\n                }\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");

        return disposable;
    }
}
