/*
 * Assigns each dependency of a JobSearchResultFragment directly to a fragment field, with one
 * static method per dependency. Nothing is checked or stored here, and each call simply overwrites
 * its field. The calls can run in any order, but all must finish before the fragment uses those
 * fields. Several field names differ from the parameter names, such as remoteModule and
 * trackingModule.
 */
package com.calvaria.jobsearch.result;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_job_application.dialogs.JobApplicationNavigator;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;

public final class JobSearchMembersInjector {
    public static void injectTrackingEvents(JobSearchResultFragment instance, TrackingEvents trackingEvents) {
        instance.trackingEvents = trackingEvents;
    }

    public static void injectAnalytics(JobSearchResultFragment instance, AnalyticsLogger analytics) {
        instance.analyticsModule = analytics;
    }

    public static void injectJobApplication(JobSearchResultFragment instance, JobApplicationNavigator jobApplication) {
        // The application navigator goes into jobApplicationModule.
        instance.jobApplicationModule = jobApplication;
    }

    public static void injectPreferences(JobSearchResultFragment instance, BasePreferencesManager preferences) {
        instance.preferencesManager = preferences;
    }

    public static void injectRemoteConfig(JobSearchResultFragment instance, RemoteConfigFetcher remoteConfig) {
        // Unlike the activity injector, which writes remoteConfig, this fragment keeps the remote
        // config in remoteModule.
        instance.remoteModule = remoteConfig;
    }

    public static void injectSaveJobManager(JobSearchResultFragment instance, JobSaveActions saveJobManager) {
        instance.saveJobManager = saveJobManager;
    }

    public static void injectTracker(JobSearchResultFragment instance, UtmParametersProvider tracker) {
        // The UTM provider lands in trackingModule, which is a separate field from the
        // trackingEvents set by injectTrackingEvents.
        instance.trackingModule = tracker;
    }

    public static void injectViewModelFactory(JobSearchResultFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
