/*
 * Static setters, one for each field, each writing a dependency into a SavedJobSearchAlertActivity
 * without a null check, so a field that is never set stays null.
 */
package com.calvaria.feat_saved_job_search_alert;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Sets the job alert screen's public fields on an existing instance.
 */
public final class SavedJobSearchAlertInjector {

    /**
     * Each setter overwrites the field, so calling one twice keeps the last value.
     */
    public static void setAnalyticsModule(SavedJobSearchAlertActivity instance, AnalyticsLogger analyticsModule) {
        instance.analyticsModule = analyticsModule;
    }

    public static void setPreferencesManager(SavedJobSearchAlertActivity instance, BasePreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void setToaster(SavedJobSearchAlertActivity instance, ToastFactory toaster) {
        instance.toaster = toaster;
    }

    public static void setSaveJobManager(SavedJobSearchAlertActivity instance, JobSaveActions saveJobManager) {
        instance.saveJobManager = saveJobManager;
    }

    /**
     * Takes the concrete SavedJobSearchAlertViewModelFactory rather than the generic
     * ViewModelProvider.Factory that the profile injector uses.
     */
    public static void setViewModelFactory(SavedJobSearchAlertActivity instance, SavedJobSearchAlertViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
