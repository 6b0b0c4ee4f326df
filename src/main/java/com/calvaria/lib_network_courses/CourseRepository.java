package com.calvaria.lib_network_courses;

import com.calvaria.lib_network_courses.model.CourseSearchResponse;
import com.calvaria.lib_network_courses.model.PromoCoursesResponse;
import com.calvaria.model.course.CourseDetails;
import com.calvaria.model.course.LearningFilter;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.model.error.CalvariaError;

import g.b.r.b_2;

import java.util.List;

/**
 * Each call returns a disposable for the started request. Exactly one of success or failure is
 * invoked, unless the request is disposed first.
 */
public interface CourseRepository {
    b_2 getCourseCategories(
            i.g0.c.l_2<? super List<LearningFilter>, i.z> success,
            i.g0.c.l_2<? super CalvariaError, i.z> failure
    );
    b_2 searchCourses(
            int limit,
            int offset,
            CourseSearch courseSearch,
            i.g0.c.l_2<? super CourseSearchResponse, i.z> success,
            i.g0.c.l_2<? super CalvariaError, i.z> failure
    );
    b_2 getCourseLanguages(
            i.g0.c.l_2<? super List<LearningFilter>, i.z> success,
            i.g0.c.l_2<? super CalvariaError, i.z> failure
    );
    b_2 getCourseTypes(
            i.g0.c.l_2<? super List<LearningFilter>, i.z> success,
            i.g0.c.l_2<? super CalvariaError, i.z> failure
    );
    b_2 getCourseDetails(
            String slug,
            i.g0.c.l_2<? super CourseDetails, i.z> success,
            i.g0.c.l_2<? super CalvariaError, i.z> failure
    );
    /**
     * The success callback takes no argument because the response body of an inquiry is ignored.
     */
    b_2 sendCourseInquiry(
            long courseId,
            long memberId,
            String message,
            i.g0.c.a<i.z> success,
            i.g0.c.l_2<? super CalvariaError, i.z> failure
    );
    b_2 getPromoCourses(
            i.g0.c.l_2<? super PromoCoursesResponse, i.z> success,
            i.g0.c.l_2<? super CalvariaError, i.z> failure
    );
}
