/*
 * Creates CourseDashboardViewModel instances for a ViewModelProvider, passing in the stored
 * Context and CourseRepository along with a TagLogger tagged for this ViewModel.
 */
package com.calvaria.feat_course_dashboard;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.utils.logging.TagLogger;

public final class CourseDashboardViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;
    private final CourseRepository coursesRepository;

    public CourseDashboardViewModelFactory(Context context, CourseRepository courseRepository) {
        this.context = context;
        this.coursesRepository = courseRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // Passes for CourseDashboardViewModel or any supertype of it, such as ViewModel; any other
        // class gets an IllegalArgumentException.
        if (cls.isAssignableFrom(CourseDashboardViewModel.class)) {
            return (T) new CourseDashboardViewModel(this.context, new TagLogger("CourseDashboardVM"), this.coursesRepository);
        }
        throw new IllegalArgumentException("ViewModel not found");
    }
}
