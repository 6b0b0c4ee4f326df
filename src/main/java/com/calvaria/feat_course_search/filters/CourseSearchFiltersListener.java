package com.calvaria.feat_course_search.filters;

import com.calvaria.model.course.search.CourseSearch;

/**
 * Actions of the course search filters screen.
 */
public interface CourseSearchFiltersListener {
    void onCancel();

    void onReset();

    void onApply(CourseSearch searchFilters);
}
