/*
 * Sets the fragment's injected dependencies, one static method per public field. Each method only
 * assigns its argument to the matching field. The fragment's getters throw until the matching
 * field has been set this way. The toaster setter fills the only one of these fields that has no
 * throwing getter.
 */
package com.calvaria.feat_post_registration_application;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_job_application.dialogs.JobApplicationNavigator;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.toast.ToastFactory;

import androidx.lifecycle.ViewModelProvider;

public final class PostRegistrationInjector {
    public static void setAdjustEventsManager(final PostRegistrationFragment fragment, final TrackingEvents manager) {
        fragment.adjustEventsManager = manager;
    }

    public static void setAnalyticsModule(final PostRegistrationFragment fragment, final AnalyticsLogger manager) {
        fragment.analyticsModule = manager;
    }

    public static void setJobApplicationManager(final PostRegistrationFragment fragment, final JobApplicationNavigator manager) {
        fragment.jobApplicationManager = manager;
    }

    public static void setToaster(final PostRegistrationFragment fragment, final ToastFactory toaster) {
        fragment.toaster = toaster;
    }

    public static void setUtmParamsManager(final PostRegistrationFragment fragment, final UtmParametersProvider manager) {
        fragment.utmParamsManager = manager;
    }

    public static void setViewModelFactory(final PostRegistrationFragment fragment, final ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }

}
