/*
 * Close callback for the course type screen; the activity finishes in onClose.
 */
package com.calvaria.feat_course_search.course_type;

public interface CourseTypeCloseListener {
    void onClose();
}
