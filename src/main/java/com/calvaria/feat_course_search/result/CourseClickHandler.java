/*
 * Bridges a course row's binding handler to the adapter's listener; each bound course gets its own
 * instance.
 */
package com.calvaria.feat_course_search.result;

import com.calvaria.model.course.CoursePreview;
import com.calvaria.ui.callbacks.filter.FilterCallback;

public final class CourseClickHandler implements FilterCallback {
    final CourseSearchResultAdapter adapter;

    final CoursePreview course;

    @Override
    public void onFilterChanged(CoursePreview coursePreview) {
        // Reports the course captured at construction; the coursePreview argument is not used.
        adapter.getListener().onCourseClicked(course);
    }

    CourseClickHandler(CourseSearchResultAdapter courseSearchResultAdapter, CoursePreview coursePreview) {
        this.adapter = courseSearchResultAdapter;
        this.course = coursePreview;
    }
}
