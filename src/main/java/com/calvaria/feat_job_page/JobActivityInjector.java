/*
 * Static setters that each put one dependency into a field of JobActivity. They only assign,
 * without null checks, so any field whose setter has not run stays null. Field names differ from
 * the parameter types; for example, injectApplicationTracker fills jobApplicationManager.
 */
package com.calvaria.feat_job_page;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_job_application.dialogs.JobApplicationNavigator;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;

public final class JobActivityInjector {
    public static void injectAnalytics(JobActivity instance, AnalyticsLogger analyticsLogger) {
        instance.analyticsModule = analyticsLogger;
    }

    public static void injectApplicationTracker(JobActivity instance, JobApplicationNavigator jobApplicationNavigator) {
        instance.jobApplicationManager = jobApplicationNavigator;
    }

    public static void injectPreferences(JobActivity instance, BasePreferencesManager basePreferences2) {
        instance.preferencesManager = basePreferences2;
    }

    public static void injectRemoteConfig(JobActivity instance, RemoteConfigFetcher remoteConfigFetcher) {
        instance.remoteConfigManager = remoteConfigFetcher;
    }

    public static void injectSaveJobManager(JobActivity instance, JobSaveActions jobSaveActions) {
        instance.saveJobManager = jobSaveActions;
    }

    public static void injectTrackingEvents(JobActivity instance, TrackingEvents trackingEvents) {
        instance.adjustEventsManager = trackingEvents;
    }

    public static void injectUtmParams(JobActivity instance, UtmParametersProvider utmParametersProvider) {
        instance.utmParamsManager = utmParametersProvider;
    }

    /**
     * The factory stored here builds only JobDetailsViewModel.
     */
    public static void injectViewModelFactory(JobActivity instance, JobViewModelFactory jobViewModelFactory) {
        instance.viewModelFactory = jobViewModelFactory;
    }
}
