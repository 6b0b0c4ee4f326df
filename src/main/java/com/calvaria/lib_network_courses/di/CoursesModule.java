package com.calvaria.lib_network_courses.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_courses.CourseApiClient;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.lib_network_courses.CourseRepositoryImpl;
import com.calvaria.lib_network_courses.CoursesService;
import com.calvaria.logout.LogoutManager;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.utm.UtmParametersProvider;

/**
 * Each provider builds a new instance per call; any scoping or sharing is decided by the injection
 * graph, not here.
 */
public final class CoursesModule {

    /**
     * Create a repository from the courses service.
     *
     * @param coursesService A {@code CoursesService} object.
     * @return A new {@code CourseRepository} object.
     */
    public CourseRepository provideCoursesService(CoursesService coursesService) {
        // The repository owns no network setup of its own; it only wraps the service passed in.
        return new CourseRepositoryImpl(coursesService);
    }

    /**
     * Create the courses Retrofit client.
     *
     * @param context               An Android context.
     * @param utmParamsManager      The UTM params manager.
     * @param preferencesManager    The preferences manager.
     * @param analyticsModule       The analytics module.
     * @param logoutManager         The logout manager.
     * @return A new {@code CourseApiClient} object.
     */
    public CourseApiClient provideCoursesRetrofit(
            Context context,
            UtmParametersProvider utmParamsManager,
            BasePreferencesManager preferencesManager,
            AnalyticsLogger analyticsModule,
            LogoutManager logoutManager
    ) {
        // The argument order must match the CourseApiClient constructor; several parameters could
        // be swapped silently only if their types matched, so keep the order as written.
        return new CourseApiClient(
                context,
                utmParamsManager,
                preferencesManager,
                analyticsModule,
                logoutManager
        );
    }

    /**
     * Create the courses service from the Retrofit client.
     *
     * @param coursesRetrofit The Retrofit client.
     * @return A new {@code CoursesService} object.
     */
    public CoursesService provideCoursesApi(
            CourseApiClient coursesRetrofit
    ) {
        // The service is derived from the client, so the client must be provided before any course
        // service can exist.
        return coursesRetrofit.createService(CoursesService.class);
    }
}
