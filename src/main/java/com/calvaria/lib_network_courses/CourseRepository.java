/*
 * Contract for course data requests. Each operation starts one asynchronous request, reports its
 * outcome through the success or failure callback, and returns a Disposable that lets the caller
 * stop it. In CourseRepositoryImpl, network and parsing work runs on an io scheduler, both
 * callbacks run on the Android main thread, and every error reaches failure as a CalvariaError.
 */
package com.calvaria.lib_network_courses;

import com.calvaria.lib_network_courses.model.CourseSearchResponse;
import com.calvaria.lib_network_courses.model.PromoCoursesResponse;
import com.calvaria.model.course.CourseDetails;
import com.calvaria.model.course.LearningFilter;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.model.error.CalvariaError;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface CourseRepository {
    Disposable getCourseCategories(
            kotlin.jvm.functions.Function1<? super List<LearningFilter>, kotlin.Unit> success,
            kotlin.jvm.functions.Function1<? super CalvariaError, kotlin.Unit> failure
    );
    /**
     * limit and offset page through the results. In CourseRepositoryImpl, both are always sent as
     * query parameters, while any search field that is null is left out of the request.
     */
    Disposable searchCourses(
            int limit,
            int offset,
            CourseSearch courseSearch,
            kotlin.jvm.functions.Function1<? super CourseSearchResponse, kotlin.Unit> success,
            kotlin.jvm.functions.Function1<? super CalvariaError, kotlin.Unit> failure
    );
    Disposable getCourseLanguages(
            kotlin.jvm.functions.Function1<? super List<LearningFilter>, kotlin.Unit> success,
            kotlin.jvm.functions.Function1<? super CalvariaError, kotlin.Unit> failure
    );
    Disposable getCourseTypes(
            kotlin.jvm.functions.Function1<? super List<LearningFilter>, kotlin.Unit> success,
            kotlin.jvm.functions.Function1<? super CalvariaError, kotlin.Unit> failure
    );
    /**
     * slug identifies the course and becomes a path segment of the request.
     */
    Disposable getCourseDetails(
            String slug,
            kotlin.jvm.functions.Function1<? super CourseDetails, kotlin.Unit> success,
            kotlin.jvm.functions.Function1<? super CalvariaError, kotlin.Unit> failure
    );
    /**
     * success takes no argument because CourseRepositoryImpl discards the server's reply and
     * treats any non-error response as done.
     */
    Disposable sendCourseInquiry(
            long courseId,
            long memberId,
            String message,
            kotlin.jvm.functions.Function0<kotlin.Unit> success,
            kotlin.jvm.functions.Function1<? super CalvariaError, kotlin.Unit> failure
    );
    /**
     * In CourseRepositoryImpl, the locale is not passed by the caller; the app's current language
     * is read when the method is called.
     */
    Disposable getPromoCourses(
            kotlin.jvm.functions.Function1<? super PromoCoursesResponse, kotlin.Unit> success,
            kotlin.jvm.functions.Function1<? super CalvariaError, kotlin.Unit> failure
    );
}
