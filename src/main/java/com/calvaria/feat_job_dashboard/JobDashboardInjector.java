/*
 * Static helpers that write dependencies straight into the package-visible fields of a
 * JobDashboardComponent, one field per method. None checks for null or reads the field first, so
 * each call overwrites the previous value. Every method writes a different field, so the calls can
 * run in any order; the component has its dependencies only after every needed method has run.
 */
package com.calvaria.feat_job_dashboard;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_home.HomeViewModelFactory;
import com.calvaria.feat_onboarding.OnboardingViewModel;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

public final class JobDashboardInjector {

    public static void injectAnalytics(JobDashboardComponent target, AnalyticsLogger analyticsModule) {
        target.analyticsModule = analyticsModule;
    }

    /**
     * The homeSettings argument is stored in the homeViewModelFactory field.
     */
    public static void injectHomeSettings(JobDashboardComponent target, HomeViewModelFactory homeSettings) {
        target.homeViewModelFactory = homeSettings;
    }

    public static void injectOnboardingManager(JobDashboardComponent target, OnboardingViewModel onboardingManager) {
        target.onboardingManager = onboardingManager;
    }

    public static void injectPreferencesManager(JobDashboardComponent target, BasePreferencesManager preferencesManager) {
        target.preferencesManager = preferencesManager;
    }

    public static void injectRemoteConfig(JobDashboardComponent target, RemoteConfigFetcher remoteConfig) {
        target.remoteConfig = remoteConfig;
    }

    public static void injectSaveJobManager(JobDashboardComponent target, JobSaveActions saveJobManager) {
        target.saveJobManager = saveJobManager;
    }

    public static void injectToaster(JobDashboardComponent target, ToastFactory toaster) {
        target.toaster = toaster;
    }

    public static void injectViewModelFactory(JobDashboardComponent target, JobDashboardViewModelFactory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
