/*
 * Adapts PostRegistrationModule to Dagger's Factory interface: get() pulls one instance from each
 * of the three providers and hands them to the module. DaggerPostRegistrationComponent calls the
 * static provideViewModelFactory directly with dependencies it has already built, so that path
 * skips the providers.
 */
package com.calvaria.feat_post_registration_application.di;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  private final PostRegistrationModule module;
  private final javax.inject.Provider<AnalyticsLogger> analyticsModuleProvider;
  private final javax.inject.Provider<ToastFactory> toasterProvider;
  private final javax.inject.Provider<JobsRepository> jobsRepositoryProvider;

  public ViewModelFactoryProvider(PostRegistrationModule module, javax.inject.Provider<AnalyticsLogger> analyticsModuleProvider, javax.inject.Provider<ToastFactory> toasterProvider, javax.inject.Provider<JobsRepository> jobsRepositoryProvider) {
    this.module = module;
    this.analyticsModuleProvider = analyticsModuleProvider;
    this.toasterProvider = toasterProvider;
    this.jobsRepositoryProvider = jobsRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The providers are queried on every get(), so each call may produce a new factory built from
    // new dependencies.
    return provideViewModelFactory(module, analyticsModuleProvider.get(), toasterProvider.get(), jobsRepositoryProvider.get());
  }

  public static ViewModelProvider.Factory provideViewModelFactory(PostRegistrationModule instance,
      AnalyticsLogger analyticsModule, ToastFactory toaster, JobsRepository jobsRepository) {
    // A null result from the module is rejected here rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(analyticsModule, toaster, jobsRepository));
  }
}
