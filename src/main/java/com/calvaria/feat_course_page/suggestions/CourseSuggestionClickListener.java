/*
 * Implements FilterCallback for suggestion cards: when the binding reports a course preview, it is
 * passed to the adapter's openCourse function.
 */
package com.calvaria.feat_course_page.suggestions;

import com.calvaria.model.course.CoursePreview;
import com.calvaria.ui.callbacks.filter.FilterCallback;

import kotlin.jvm.internal.Intrinsics;

public final class CourseSuggestionClickListener implements FilterCallback {
    final CourseSuggestionAdapter adapter;

    CourseSuggestionClickListener(CourseSuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFilterChanged(CoursePreview coursePreview) {
        Intrinsics.checkNotNullParameter(coursePreview, "coursePreview");
        this.adapter.getOpenCourse().invoke(coursePreview);
    }
}
