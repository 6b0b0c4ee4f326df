/*
 * Builds this feature's view models from dependencies handed over once. create checks the
 * requested class, builds a JobApplicationViewModel or a ReviewRequestViewModel, each with its own
 * tagged logger, and rejects any other class. The user repository reaches only the review view
 * model, while the jobs repository, UTM provider, events tracker and preferences reach only the
 * application view model.
 */
package com.calvaria.feat_job_application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_job_application.dialog.ReviewRequestViewModel;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class JobApplicationViewModelFactory implements ViewModelProvider.Factory {
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final UtmParametersProvider utmParamsManager;
    private final TrackingEvents adjustEventsManager;
    private final BasePreferencesManager preferencesManager;
    private final JobsRepository jobsRepository;
    private final UserRequests userRepository;

    public JobApplicationViewModelFactory(AnalyticsLogger analyticsModule,
        ToastFactory toaster,
        UtmParametersProvider utmParamsManager,
        TrackingEvents adjustEventsManager,
        BasePreferencesManager preferencesManager,
        JobsRepository jobsRepository,
        UserRequests userRepository) {
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(utmParamsManager, "utmParamsManager");
        Intrinsics.checkNotNullParameter(adjustEventsManager, "adjustEventsManager");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.utmParamsManager = utmParamsManager;
        this.adjustEventsManager = adjustEventsManager;
        this.preferencesManager = preferencesManager;
        this.jobsRepository = jobsRepository;
        this.userRepository = userRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Object viewModel = null;
        
        // isAssignableFrom also matches supertypes, so a request for ViewModel.class itself takes
        // this branch and returns a JobApplicationViewModel.
        if (modelClass.isAssignableFrom(JobApplicationViewModel.class)) {
            viewModel = new JobApplicationViewModel(
            		analyticsModule,
                    new TagLogger("JobApplicationVM"),
                    toaster,
                    utmParamsManager,
                    adjustEventsManager,
                    preferencesManager,
                    jobsRepository
            );
        }
        else if (modelClass.isAssignableFrom(ReviewRequestViewModel.class)) {

            viewModel = new ReviewRequestViewModel(
                analyticsModule,
                new TagLogger("ApplyJobRequestReviewVM"),
                toaster,
                userRepository
            );
        }
        else {
            // Any class that is neither of the two view models nor a supertype of one lands here,
            // for example an unrelated ViewModel subclass.
            throw new IllegalArgumentException("ViewModel not found");
        }

        // Unchecked cast; it holds because each branch built an instance of a class to which T is
        // assignable.
        return (T) viewModel;
    }
}
