/*
 * One callback method that receives a CoursePreview as the new sort.
 */
package com.calvaria.ui.callbacks.filter;

import com.calvaria.model.course.CoursePreview;

public interface SortCallback {
    void onSortChanged(CoursePreview sort);
}
