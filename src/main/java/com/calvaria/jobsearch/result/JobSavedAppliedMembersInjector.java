/*
 * Sets each dependency of a JobSavedAppliedActivity by writing it straight into the matching
 * activity field, with one static method per dependency. The methods keep no state and need no
 * order among themselves. Each call overwrites its field, so all of them must run before the
 * activity reads those fields.
 */
package com.calvaria.jobsearch.result;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.preferences.BasePreferencesManager;

public final class JobSavedAppliedMembersInjector {
    public static void injectAnalytics(JobSavedAppliedActivity instance, AnalyticsLogger analytics) {
        // The activity keeps the analytics logger in analyticsModule, not in a field named after
        // the parameter.
        instance.analyticsModule = analytics;
    }

    public static void injectPreferences(JobSavedAppliedActivity instance, BasePreferencesManager preferences) {
        instance.preferencesManager = preferences;
    }

    public static void injectRemoteConfig(JobSavedAppliedActivity instance, RemoteConfigFetcher remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void injectSaveJobManager(JobSavedAppliedActivity instance, JobSaveActions saveJobManager) {
        instance.saveJobManager = saveJobManager;
    }

    public static void injectViewModelFactory(JobSavedAppliedActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
