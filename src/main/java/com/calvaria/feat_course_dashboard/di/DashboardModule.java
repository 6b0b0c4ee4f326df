/*
 * Supplies the dashboard's ViewModelProvider.Factory by creating a new
 * CourseDashboardViewModelFactory from the context and repository on each call.
 */
package com.calvaria.feat_course_dashboard.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.feat_course_dashboard.CourseDashboardViewModelFactory;
import com.calvaria.lib_network_courses.CourseRepository;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardModule {

    /**
     * Intrinsics checks both arguments, so a null one throws before anything is constructed.
     */
    public final ViewModelProvider.Factory provideViewModelFactory(Context context, CourseRepository coursesRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coursesRepository, "coursesRepository");
        return new CourseDashboardViewModelFactory(context, coursesRepository);
    }
}
