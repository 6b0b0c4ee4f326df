/*
 * Creates PostRegistrationViewModel from three injected dependencies, adding a new logger tagged
 * for this view model on each create call. Any other requested class is rejected with an
 * exception. The fragment passes this factory to ViewModelProviders, which calls create only when
 * no instance exists yet for that fragment.
 */
package com.calvaria.feat_post_registration_application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class PostRegistrationViewModelFactory implements ViewModelProvider.Factory {
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final JobsRepository jobsRepository;

    public PostRegistrationViewModelFactory(
        final AnalyticsLogger analyticsModule,
        final ToastFactory toaster,
        final JobsRepository jobsRepository
    ) {
        super();
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.jobsRepository = jobsRepository;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The check passes for PostRegistrationViewModel and its supertypes such as ViewModel
        // itself; other classes throw IllegalArgumentException.
        if (!modelClass.isAssignableFrom(PostRegistrationViewModel.class)) {
            throw new IllegalArgumentException("ViewModel not found");
        }
        //noinspection unchecked
        return (T) new PostRegistrationViewModel(
            analyticsModule,
            new TagLogger("PostRegistrationVM"),
            toaster,
            jobsRepository
        );
    }
}
