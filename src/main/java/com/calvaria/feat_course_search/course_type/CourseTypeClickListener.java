package com.calvaria.feat_course_search.course_type;

/**
 * Click on one course type row; the row's course type is fixed when the listener is made.
 */
public interface CourseTypeClickListener {
    void onClick();
}
