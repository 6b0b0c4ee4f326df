/*
 * Module that supplies the ViewModelProvider.Factory for the course screens.
 */
package com.calvaria.feat_course_page.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_course_page.ViewModelFactory;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.lib_network_phoenix.RecommendationsRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

public final class CourseViewModelModule {

    public final ViewModelProvider.Factory provideViewModelFactory(Context context,
                     AnalyticsLogger analyticsModule,
                     ToastFactory toaster,
                     BasePreferencesManager preferencesManager,
                     CourseRepository coursesRepository,
                     RecommendationsRepository phoenixRepository) {
        // Creates a new ViewModelFactory on each call, passing the six dependencies through in
        // order. Nothing is cached, so each injection gets its own factory.
        return new ViewModelFactory(context,  analyticsModule, toaster, preferencesManager, coursesRepository, phoenixRepository);

    }
}
