/*
 * Supplies the view-model factory for the post-registration screen, building a new
 * PostRegistrationViewModelFactory from an analytics logger, a toast factory and a jobs repository
 * on every call.
 */
package com.calvaria.feat_post_registration_application.di;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_post_registration_application.PostRegistrationViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class PostRegistrationModule {
  public final ViewModelProvider.Factory provideViewModelFactory(
      AnalyticsLogger analyticsModule,
      ToastFactory toaster,
      JobsRepository jobsRepository) {
    // Each argument is checked for null first, so a missing dependency fails here by parameter
    // name instead of inside the factory.
    Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
    Intrinsics.checkNotNullParameter(toaster, "toaster");
    Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");

    return new PostRegistrationViewModelFactory(analyticsModule, toaster, jobsRepository);
  }
}
