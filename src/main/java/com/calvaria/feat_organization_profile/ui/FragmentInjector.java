/*
 * Static setters that assign the view model factory, analytics logger and job save actions into
 * OrganizationProfileJobsFragment's public fields. The fragment's lazy view model and adapter read
 * the factory and save actions on first use, so values set after that are not picked up by them.
 */
package com.calvaria.feat_organization_profile.ui;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_save_job_manager.JobSaveActions;

public final class FragmentInjector {

    public static void setViewModelFactory(OrganizationProfileJobsFragment target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    public static void setAnalyticsModule(OrganizationProfileJobsFragment target, AnalyticsLogger analyticsModule) {
        target.analyticsModule = analyticsModule;
    }

    public static void setSaveJobManager(OrganizationProfileJobsFragment target, JobSaveActions saveJobManager) {
        target.saveJobManager = saveJobManager;
    }
}
