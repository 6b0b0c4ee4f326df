/*
 * Assigns the view model factory to a course type activity's public field, where its lazy view
 * model later reads it.
 */
package com.calvaria.feat_course_search.course_type;

import androidx.lifecycle.ViewModelProvider;

public final class CourseSearchCourseTypeInjector {
    public static void injectViewModelFactory(
        CourseSearchCourseTypeActivity courseSearchActivity,
        ViewModelProvider.Factory viewModelFactory
    ) {
        courseSearchActivity.viewModelFactory = viewModelFactory;
    }
}
