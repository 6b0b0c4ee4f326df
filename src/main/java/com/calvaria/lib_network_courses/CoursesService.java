/*
 * Retrofit interface for the course endpoints. Each method maps to one HTTP call under
 * /xavier/{api_version}/ and returns a Flowable of the raw JSON body, leaving parsing to the
 * caller. DefaultArgs provides static helpers that fill in defaults chosen by a bit mask. Bit 1
 * sets apiVersion to "v1", and in getCourses and getPromoCourses higher bits null out optional
 * query parameters. CourseRepositoryImpl always passes mask 1 and a null handler, so only
 * apiVersion is defaulted.
 */
package com.calvaria.lib_network_courses;

import com.calvaria.lib_network_courses.model.CourseInquiryBody;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CoursesService {

    /**
     * POSTs CourseInquiryBody as the request body. A JSON reply is still returned, but the
     * repository does not read it.
     */
    @retrofit2.http.POST("/xavier/{api_version}/course_inquiry")
    Flowable<JsonObject> sendCourseInquiry(@Path("api_version") String apiVersion,
                               @retrofit2.http.Body CourseInquiryBody body);

    /**
     * Retrofit leaves out any query parameter whose value is null, so unset filters are absent
     * from the URL. limit and offset are primitives and are always sent.
     */
    @GET("/xavier/{api_version}/courses")
    Flowable<JsonObject> getCourses(
            @Path("api_version") String apiVersion,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("languages") String languages,
            @Query("search") String keyword,
            @Query("sort") String sort,
            @Query("order") String order,
            @Query("categories") String categories,
            @Query("course_type") String courseType,
            @Query("learning_types") String learningTypes,
            @Query("locale") String locale
    );

    /**
     * slug fills a path segment. Retrofit URL-encodes it because the annotation does not mark it
     * as already encoded.
     */
    @GET("/xavier/{api_version}/courses/{slug}")
    Flowable<JsonObject> getCourseDetails(@Path("api_version") String apiVersion,
                              @Path("slug") String slug);

    @GET("/xavier/{api_version}/course_categories")
    Flowable<JsonObject> getCourseCategories(@Path("api_version") String apiVersion);

    @GET("/xavier/{api_version}/course_languages")
    Flowable<JsonObject> getCourseLanguages(@Path("api_version") String apiVersion);

    @GET("/xavier/{api_version}/course_types")
    Flowable<JsonObject> getCourseTypes(@Path("api_version") String apiVersion);

    /**
     * A null locale is left out of the query entirely rather than sent empty.
     */
    @GET("/xavier/{api_version}/promo_courses/banner")
    Flowable<JsonObject> getPromoCourses(
            @Path("api_version") String apiVersion,
            @Query("locale") String locale
    );

    /**
     * Static helpers that replace the arguments selected by mask with default values before
     * calling the interface method on the given service.
     */
    final class DefaultArgs {
        public static Flowable<JsonObject> getCourses$default(CoursesService coursesService, String apiVersion, int limit, int offset, String languages, String keyword, String sort, String order, String categories, String courseType, String learningTypes, String locale, int mask, Object handler) {
            // handler must be null. Any other value throws before the request is built.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCourses");
            }
            // Bits 2 and 4, which would be limit and offset, are never tested, so those two have
            // no default. Example: mask 9 (1 | 8) gives apiVersion "v1" and a null languages,
            // while keyword and the later arguments pass through unchanged.
            return coursesService.getCourses((mask & 1) != 0 ? "v1" : apiVersion, limit, offset, (mask & 8) != 0 ? null : languages, (mask & 16) != 0 ? null : keyword, (mask & 32) != 0 ? null : sort, (mask & 64) != 0 ? null : order, (mask & 128) != 0 ? null : categories, (mask & 256) != 0 ? null : courseType, (mask & 512) != 0 ? null : learningTypes, (mask & 1024) != 0 ? null : locale);
        }

        public static Flowable<JsonObject> getCourseDetails$default(CoursesService coursesService, String apiVersion, String slug, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCourseDetails");
            }
            // Only bit 1 is tested; slug has no default and is always passed through.
            if ((mask & 1) != 0) {
                apiVersion = "v1";
            }
            return coursesService.getCourseDetails(apiVersion, slug);
        }

        public static Flowable<JsonObject> getCourseCategories$default(CoursesService coursesService, String apiVersion, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCourseCategories");
            }
            if ((mask & 1) != 0) {
                apiVersion = "v1";
            }
            return coursesService.getCourseCategories(apiVersion);
        }

        public static Flowable<JsonObject> getCourseLanguages$default(CoursesService coursesService, String apiVersion, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCourseLanguages");
            }
            if ((mask & 1) != 0) {
                apiVersion = "v1";
            }
            return coursesService.getCourseLanguages(apiVersion);
        }

        public static Flowable<JsonObject> getCourseTypes$default(CoursesService coursesService, String apiVersion, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCourseTypes");
            }
            if ((mask & 1) != 0) {
                apiVersion = "v1";
            }
            return coursesService.getCourseTypes(apiVersion);
        }

        public static Flowable<JsonObject> getPromoCourses$default(CoursesService coursesService, String apiVersion, String locale, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPromoCourses");
            }
            if ((mask & 1) != 0) {
                apiVersion = "v1";
            }
            // Bit 2 nulls locale. With mask 1, as the repository passes, the caller's locale is
            // kept.
            if ((mask & 2) != 0) {
                locale = null;
            }
            return coursesService.getPromoCourses(apiVersion, locale);
        }

        public static Flowable<JsonObject> sendCourseInquiry$default(CoursesService coursesService, String apiVersion, CourseInquiryBody courseInquiryBody, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendCourseInquiry");
            }
            if ((mask & 1) != 0) {
                apiVersion = "v1";
            }
            return coursesService.sendCourseInquiry(apiVersion, courseInquiryBody);
        }
    }
}
