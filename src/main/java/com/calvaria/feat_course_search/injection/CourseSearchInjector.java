/*
 * Declares how the course search screens receive their dependencies: each inject method fills the
 * fields of one activity type, and the nested Builder collects an Android context and a core
 * component before build returns a ready injector.
 */
package com.calvaria.feat_course_search.injection;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_course_search.course_type.CourseSearchCourseTypeActivity;
import com.calvaria.feat_course_search.filters.CourseSearchFiltersActivity;
import com.calvaria.feat_course_search.keyword.CourseSearchKeywordActivity;
import com.calvaria.feat_course_search.result.CourseSearchResultActivity;

public interface CourseSearchInjector {

    void injectCourseTypeActivity(CourseSearchCourseTypeActivity activity);

    void injectResultActivity(CourseSearchResultActivity activity);

    void injectFiltersActivity(CourseSearchFiltersActivity activity);

    void injectKeywordActivity(CourseSearchKeywordActivity activity);

    /**
     * Both setters must be called before build, because the generated implementation rejects a
     * build with either value unset.
     */
    interface Builder {
        Builder context(Context context);

        Builder coreComponent(CoreComponent coreComponent);

        CourseSearchInjector build();
    }
}
