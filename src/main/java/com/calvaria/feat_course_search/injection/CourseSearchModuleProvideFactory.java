/*
 * Static bridge through which the generated component obtains the view model factory from a
 * CourseSearchModule instance, forwarding every argument unchanged.
 */
package com.calvaria.feat_course_search.injection;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.preferences.PreferencesManager;
import com.calvaria.runnel.handler.RunnelHandler;

import dagger.internal.Preconditions;

public final class CourseSearchModuleProvideFactory {

  public static ViewModelProvider.Factory provideViewModelFactory(CourseSearchModule instance, Context context,
      AnalyticsLogger analyticsModule, CourseRepository coursesRepository,
      PreferencesManager preferencesManager, RunnelHandler runnelManager) {
    // Throws if the module method returns null, so callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(context, analyticsModule, coursesRepository, preferencesManager, runnelManager));
  }
}
