/*
 * Gives the component a static way to obtain the view model factory from an
 * ApplicationUseCaseProvider instance and its seven dependencies. JobApplicationComponentImpl
 * calls create directly, passing its own provider along with dependencies drawn from CoreComponent
 * and the locally built repositories.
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationUseCaseProviderFactory implements Factory<JobApplicationViewModelFactory> {

    @Override
    public JobApplicationViewModelFactory get() {
        return null;
    }

    /**
     * Parameter order mirrors ApplicationUseCaseProvider.createUseCase, preceded by the provider
     * instance that performs the construction.
     */
    public static JobApplicationViewModelFactory create(
            ApplicationUseCaseProvider instance,
            AnalyticsLogger analyticsModule,
            ToastFactory toaster,
            UtmParametersProvider utmParamsManager,
            TrackingEvents adjustEventsManager,
            BasePreferencesManager preferencesManager,
            JobsRepository jobsRepository,
            UserRequests userRepository
    ) {
        // checkNotNullFromProvides throws if createUseCase yields null; otherwise it hands the
        // same factory back.
        return Preconditions.checkNotNullFromProvides(instance.createUseCase(
                analyticsModule,
                toaster,
                utmParamsManager,
                adjustEventsManager,
                preferencesManager,
                jobsRepository,
                userRepository
        ));
    }
}
