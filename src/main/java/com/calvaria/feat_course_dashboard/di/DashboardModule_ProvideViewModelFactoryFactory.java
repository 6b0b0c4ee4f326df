/*
 * Holds the static provision that DaggerDashboardComponent calls to get the view model factory
 * from DashboardModule.
 */
package com.calvaria.feat_course_dashboard.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.lib_network_courses.CourseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {

  public static ViewModelProvider.Factory provideViewModelFactory(DashboardModule instance, Context context,
      CourseRepository coursesRepository) {
    // Throws if the module returns null, so the component never injects a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(context, coursesRepository));
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The component calls the static method directly, so reaching this path is an error.
    throw new UnsupportedOperationException();
  }
}
