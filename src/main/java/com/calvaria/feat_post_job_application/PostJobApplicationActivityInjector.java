/*
 * Static setters that write an analytics logger, a save-job manager and a view-model factory into
 * the public fields of PostJobApplicationActivity. Each setter assigns one field without any
 * check, and the activity's getters throw while a field is still null.
 */
package com.calvaria.feat_post_job_application;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_save_job_manager.JobSaveActions;

public final class PostJobApplicationActivityInjector {
  public static void injectAnalyticsModule(PostJobApplicationActivity activity, AnalyticsLogger analyticsModule) {
    activity.analyticsModule = analyticsModule;
  }

  public static void injectSaveJobManager(PostJobApplicationActivity activity, JobSaveActions saveJobManager) {
    activity.saveJobManager = saveJobManager;
  }

  public static void injectViewModelFactory(PostJobApplicationActivity activity, PostJobViewModelFactory viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }
}
