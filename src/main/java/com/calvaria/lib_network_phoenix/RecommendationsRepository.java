/*
 * Callback-style contract for fetching recommendations: course recommendations for one course id,
 * and job recommendations by course category with a result limit. Each method reports a parsed
 * list or an ApiError and returns a Disposable.
 */
package com.calvaria.lib_network_phoenix;

import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.job.JobPreview;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public abstract interface RecommendationsRepository {
	
	public abstract Disposable getCourseRecommendations(long courseId, Function1<? super List<CoursePreview>, Unit> success, Function1<? super ApiError, Unit> failure);

    public abstract Disposable getJobRecommendations(int limit, String courseCategory, Function1<? super List<JobPreview>, Unit> success, Function1<? super ApiError, Unit> failure);
}
