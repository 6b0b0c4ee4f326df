/*
 * Static setters that assign CourseActivity's four public dependency fields. Each must run before
 * the matching getter is read, because that getter throws UninitializedPropertyAccessException
 * while its field is null.
 */
package com.calvaria.feat_course_page;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.preferences.BasePreferencesManager;

public final class CourseActivityInjector  {
  /**
   * Assigns directly with no null check; passing null leaves the getter throwing as before.
   */
  public static void setAnalyticsModule(CourseActivity instance, AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }

  public static void setPreferencesManager(CourseActivity instance,
      BasePreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void setSaveJobManager(CourseActivity instance, JobSaveActions saveJobManager) {
    instance.saveJobManager = saveJobManager;
  }

  public static void setViewModelFactory(CourseActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
