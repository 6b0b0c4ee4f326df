package com.calvaria.lib_network_courses;

import com.calvaria.lib_network_courses.model.CourseInquiryBody;

import e.e.b.o_2;

import g.b.e_2;

import n.b0.f_2;
import n.b0.s;
import n.b0.t;

/**
 * Endpoint definitions; every path carries the API version as a segment, filled from apiVersion.
 */
public interface CoursesService {

    @n.b0.o_2("/xavier/{api_version}/course_inquiry")
    e_2<o_2> sendCourseInquiry(@s("api_version") String apiVersion,
                               @n.b0.a CourseInquiryBody body);

    @f_2("/xavier/{api_version}/courses")
    e_2<o_2> getCourses(
            @s("api_version") String apiVersion,
            @t("limit") int limit,
            @t("offset") int offset,
            @t("languages") String languages,
            @t("search") String keyword,
            @t("sort") String sort,
            @t("order") String order,
            @t("categories") String categories,
            @t("course_type") String courseType,
            @t("learning_types") String learningTypes,
            @t("locale") String locale
    );

    @f_2("/xavier/{api_version}/courses/{slug}")
    e_2<o_2> getCourseDetails(@s("api_version") String apiVersion,
                              @s("slug") String slug);

    @f_2("/xavier/{api_version}/course_categories")
    e_2<o_2> getCourseCategories(@s("api_version") String apiVersion);

    @f_2("/xavier/{api_version}/course_languages")
    e_2<o_2> getCourseLanguages(@s("api_version") String apiVersion);

    @f_2("/xavier/{api_version}/course_types")
    e_2<o_2> getCourseTypes(@s("api_version") String apiVersion);

    @f_2("/xavier/{api_version}/promo_courses/banner")
    e_2<o_2> getPromoCourses(
            @s("api_version") String apiVersion,
            @t("locale") String locale
    );

    final class DefaultArgs {
        /**
         * Bit i of mask marks argument i as omitted. Bit 1 replaces apiVersion with "v1" and bits
         * 8 to 1024 null the optional filters; limit and offset, bits 2 and 4, are never
         * defaulted. A mask of 1 therefore keeps every filter as passed.
         */
        public static e_2<o_2> getCourses$default(CoursesService coursesService, String apiVersion, int limit, int offset, String languages, String keyword, String sort, String order, String categories, String courseType, String learningTypes, String locale, int mask, Object handler) {
            // A non-null handler is rejected, so these helpers serve only direct calls and never
            // super calls.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCourses");
            }
            return coursesService.getCourses((mask & 1) != 0 ? "v1" : apiVersion, limit, offset, (mask & 8) != 0 ? null : languages, (mask & 16) != 0 ? null : keyword, (mask & 32) != 0 ? null : sort, (mask & 64) != 0 ? null : order, (mask & 128) != 0 ? null : categories, (mask & 256) != 0 ? null : courseType, (mask & 512) != 0 ? null : learningTypes, (mask & 1024) != 0 ? null : locale);
        }

        public static e_2<o_2> getCourseDetails$default(CoursesService coursesService, String apiVersion, String slug, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCourseDetails");
            }
            if ((mask & 1) != 0) {
                apiVersion = "v1";
            }
            return coursesService.getCourseDetails(apiVersion, slug);
        }

        public static e_2<o_2> getCourseCategories$default(CoursesService coursesService, String apiVersion, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCourseCategories");
            }
            if ((mask & 1) != 0) {
                apiVersion = "v1";
            }
            return coursesService.getCourseCategories(apiVersion);
        }

        public static e_2<o_2> getCourseLanguages$default(CoursesService coursesService, String apiVersion, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCourseLanguages");
            }
            if ((mask & 1) != 0) {
                apiVersion = "v1";
            }
            return coursesService.getCourseLanguages(apiVersion);
        }

        public static e_2<o_2> getCourseTypes$default(CoursesService coursesService, String apiVersion, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCourseTypes");
            }
            if ((mask & 1) != 0) {
                apiVersion = "v1";
            }
            return coursesService.getCourseTypes(apiVersion);
        }

        public static e_2<o_2> getPromoCourses$default(CoursesService coursesService, String apiVersion, String locale, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPromoCourses");
            }
            if ((mask & 1) != 0) {
                apiVersion = "v1";
            }
            // Bit 2 drops the locale to null, letting the query parameter go unsent; the
            // repository passes mask 1, so its locale is always kept.
            if ((mask & 2) != 0) {
                locale = null;
            }
            return coursesService.getPromoCourses(apiVersion, locale);
        }

        public static e_2<o_2> sendCourseInquiry$default(CoursesService coursesService, String apiVersion, CourseInquiryBody courseInquiryBody, int mask, Object handler) {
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
