/*
 * Produces the share job view model factory in one of two ways: from providers, through get, or
 * from values already at hand, through the static method that the component calls. Both paths
 * delegate to ShareJobModule, so the module alone decides what is built.
 */
package com.calvaria.feat_share_job.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_share_job.ShareJobViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static entry point used by the component to reach ShareJobModule. The module's result is passed
 * through Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class ShareJobModuleProvideFactory implements Factory<ShareJobViewModelFactory> {
  private final ShareJobModule module;
  /**
   * Each provider is asked for a value on every get call, and that value is never stored.
   */
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<AnalyticsLogger> analyticsModuleProvider;
  private final javax.inject.Provider<ToastFactory> toasterProvider;
  private final javax.inject.Provider<JobsRepository> jobsRepositoryProvider;

  public ShareJobModuleProvideFactory(ShareJobModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AnalyticsLogger> analyticsModuleProvider, javax.inject.Provider<ToastFactory> toasterProvider, javax.inject.Provider<JobsRepository> jobsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsModuleProvider = analyticsModuleProvider;
    this.toasterProvider = toasterProvider;
    this.jobsRepositoryProvider = jobsRepositoryProvider;
  }

  @Override
  public ShareJobViewModelFactory get() {
    // Makes four provider lookups per call; only the module's result is null-checked, and its
    // inputs are passed through unchecked.
    return provideShareJobViewModelFactory(module, contextProvider.get(), analyticsModuleProvider.get(), toasterProvider.get(), jobsRepositoryProvider.get());
  }

  public static ShareJobViewModelFactory provideShareJobViewModelFactory(ShareJobModule instance,
      Context context, AnalyticsLogger analyticsModule, ToastFactory toaster,
      JobsRepository jobsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideShareJobViewModelFactory(context, analyticsModule, toaster, jobsRepository));
  }
}
