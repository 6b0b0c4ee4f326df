/*
 * Builds the three course search view models from one set of dependencies that is held for the
 * factory's lifetime. ViewModelProvider calls create with the requested class, and the first
 * branch that matches builds a new instance with its own TagLogger tag. Only CourseSearchViewModel
 * receives the analytics logger, the preferences and the runnel handler. The filters and course
 * type models get only the context, a logger and the repository.
 */
package com.calvaria.feat_course_search;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_course_search.course_type.CourseSearchCourseTypeViewModel;
import com.calvaria.feat_course_search.filters.CourseSearchFiltersViewModel;
import com.calvaria.feat_course_search.result.CourseSearchViewModel;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.runnel.handler.RunnelHandler;
import com.calvaria.utils.logging.TagLogger;

import kotlin.jvm.internal.Intrinsics;

public final class CourseSearchViewModelFactory implements ViewModelProvider.Factory {

    private final Context context;
    private final AnalyticsLogger analytics;
    private final BasePreferencesManager preferences;
    private final RunnelHandler runnel;
    private final CourseRepository courses;

    /**
     * Each of the five dependencies is checked for null before any field is set.
     */
    public CourseSearchViewModelFactory(
        @NonNull Context context,
        @NonNull AnalyticsLogger analyticsModule,
        @NonNull BasePreferencesManager preferencesManager,
        @NonNull RunnelHandler runnelManager,
        @NonNull CourseRepository coursesRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(runnelManager, "runnelManager");
        Intrinsics.checkNotNullParameter(coursesRepository, "coursesRepository");
        this.context = context;
        this.analytics = analyticsModule;
        this.preferences = preferencesManager;
        this.runnel = runnelManager;
        this.courses = coursesRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ViewModel viewModel;

        // isAssignableFrom is true when modelClass is the tested class or a supertype of it, so a
        // request for ViewModel.class itself matches this first branch and returns a
        // CourseSearchViewModel.
        if (modelClass.isAssignableFrom(CourseSearchViewModel.class)) {
            viewModel = new CourseSearchViewModel(
                    context,
                    analytics,
                    new TagLogger("CourseSearchResultVM"),
                    preferences,
                    runnel,
                    courses
            );
        } else if (modelClass.isAssignableFrom(CourseSearchFiltersViewModel.class)) {
            viewModel = new CourseSearchFiltersViewModel(
                    context,
                    new TagLogger("CourseSearchFiltersVM"),
                    courses
            );
        } else if (modelClass.isAssignableFrom(CourseSearchCourseTypeViewModel.class)) {
            viewModel = new CourseSearchCourseTypeViewModel(
                    context,
                    new TagLogger("CourseSearchCourseTypeVM"),
                    courses
            );
        } else {
            // Any class outside the three handled here fails instead of returning null.
            throw new IllegalArgumentException("ViewModel not found");
        }

        // Unchecked cast; it holds because each branch builds an instance of a class that the
        // requested type was shown to be assignable from.
        return (T) viewModel;
    }
}
