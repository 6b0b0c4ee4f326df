/*
 * One callback method that receives a CoursePreview as the new filter.
 */
package com.calvaria.ui.callbacks.filter;

import com.calvaria.model.course.CoursePreview;

public interface FilterCallback {
    void onFilterChanged(CoursePreview filter);
}
