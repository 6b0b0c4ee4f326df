package com.calvaria.feat_course_page.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.lib_network_phoenix.RecommendationsRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static provider bridge. The module's result goes through Preconditions.checkNotNullFromProvides, so a null result from
 * the module gets no further than here.
 */
public final class CourseViewModelProviderFactory implements Factory<ViewModelProvider.Factory> {
    public static ViewModelProvider.Factory provideViewModelFactory(CourseViewModelModule module,
                                                Context context,
                                                AnalyticsLogger analyticsModule,
                                                ToastFactory toaster,
                                                BasePreferencesManager preferencesManager,
                                                CourseRepository coursesRepository,
                                                RecommendationsRepository phoenixRepository) {
        // Argument order must match CourseViewModelModule.provideViewModelFactory exactly, because
        // the parameters are taken by position.
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(
                context,
                analyticsModule,
                toaster,
                preferencesManager,
                coursesRepository,
                phoenixRepository
        ));
    }

  @Override
  public ViewModelProvider.Factory get() {
    // The component calls the static method directly, so reaching this path is an error.
    throw new UnsupportedOperationException();
  }
}
