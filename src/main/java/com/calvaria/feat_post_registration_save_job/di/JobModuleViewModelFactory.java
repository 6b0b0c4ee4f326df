/*
 * Adapts JobModule's factory method to Dagger's Factory interface. The instance form pulls one
 * value from each provider on every get call. The static form, which JobComponentImpl calls
 * directly, takes ready values. Both go through the module and reject a null result with
 * NullPointerException.
 */
package com.calvaria.feat_post_registration_save_job.di;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobModuleViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final JobModule module;
  private final javax.inject.Provider<AnalyticsLogger> analyticsModuleProvider;
  private final javax.inject.Provider<ToastFactory> toasterProvider;
  private final javax.inject.Provider<JobsRepository> jobsRepositoryProvider;

  public JobModuleViewModelFactory(JobModule module, javax.inject.Provider<AnalyticsLogger> analyticsModuleProvider, javax.inject.Provider<ToastFactory> toasterProvider, javax.inject.Provider<JobsRepository> jobsRepositoryProvider) {
    this.module = module;
    this.analyticsModuleProvider = analyticsModuleProvider;
    this.toasterProvider = toasterProvider;
    this.jobsRepositoryProvider = jobsRepositoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The providers are asked again on each call, so any scoping is decided by them, not here.
    return provideViewModelFactory(module, analyticsModuleProvider.get(), toasterProvider.get(), jobsRepositoryProvider.get());
  }

  public static ViewModelProvider.Factory provideViewModelFactory(JobModule instance, AnalyticsLogger analyticsModule,
      ToastFactory toaster, JobsRepository jobsRepository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(analyticsModule, toaster, jobsRepository));
  }
}
