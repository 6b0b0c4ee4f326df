/*
 * Builds the JobApplicationViewModelFactory from analytics, toast, UTM, tracking and preference
 * helpers plus the jobs and user repositories. createUseCase rejects any null argument before
 * construction and returns a new factory on every call; JobApplicationComponentImpl reaches it
 * through ApplicationUseCaseProviderFactory.create.
 */
package com.calvaria.feat_job_application.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_job_application.JobApplicationViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationUseCaseProvider {
    public final JobApplicationViewModelFactory createUseCase(
            AnalyticsLogger analyticsModule,
            ToastFactory toaster,
            UtmParametersProvider utmParamsManager,
            TrackingEvents adjustEventsManager,
            BasePreferencesManager preferencesManager,
            JobsRepository jobsRepository,
            UserRequests userRepository
    ) {
        // Each check throws a NullPointerException carrying the parameter name, so a null
        // dependency fails here rather than later inside the view model factory.
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(utmParamsManager, "utmParamsManager");
        Intrinsics.checkNotNullParameter(adjustEventsManager, "adjustEventsManager");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");

        // The arguments pass straight through in this order, which must match the
        // JobApplicationViewModelFactory constructor.
        return new JobApplicationViewModelFactory(
                analyticsModule,
                toaster,
                utmParamsManager,
                adjustEventsManager,
                preferencesManager,
                jobsRepository,
                userRepository
        );
    }
}
