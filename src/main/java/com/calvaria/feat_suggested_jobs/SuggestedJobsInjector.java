/*
 * Static setters that assign each injected dependency to the matching public field of a
 * SuggestedJobsActivity. The activity's getters throw an uninitialized property exception if a
 * field is read before its setter runs. onCreate reads all four fields, so each must be set before
 * it runs.
 */
package com.calvaria.feat_suggested_jobs;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.preferences.PreferencesManager;

public final class SuggestedJobsInjector {
  public static void setAnalyticsModule(SuggestedJobsActivity instance,
      AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }

  public static void setPreferencesManager(SuggestedJobsActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void setSaveJobManager(SuggestedJobsActivity instance,
      JobSaveActions saveJobManager) {
    instance.saveJobManager = saveJobManager;
  }

  public static void setViewModelFactory(SuggestedJobsActivity instance,
      SuggestedJobsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
