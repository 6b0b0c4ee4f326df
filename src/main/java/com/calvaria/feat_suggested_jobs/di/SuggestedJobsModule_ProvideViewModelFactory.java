/*
 * Exposes the factory method of SuggestedJobsModule in two ways. One is a Factory whose get pulls
 * a Context and a JobsRepository from providers on every call. The other is a static method that
 * the component calls directly with ready values. Both paths go through the same null check, so a
 * module that returns null fails at once rather than later.
 */
package com.calvaria.feat_suggested_jobs.di;

import android.content.Context;

import com.calvaria.feat_suggested_jobs.SuggestedJobsViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestedJobsModule_ProvideViewModelFactory implements Factory<SuggestedJobsViewModelFactory> {
  private final SuggestedJobsModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<JobsRepository> jobsRepositoryProvider;

  public SuggestedJobsModule_ProvideViewModelFactory(SuggestedJobsModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<JobsRepository> jobsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.jobsRepositoryProvider = jobsRepositoryProvider;
  }

  @Override
  public SuggestedJobsViewModelFactory get() {
    // Each get asks both providers again, so no value is reused between calls.
    return provideViewModelFactory(module, contextProvider.get(), jobsRepositoryProvider.get());
  }

  public static SuggestedJobsViewModelFactory provideViewModelFactory(SuggestedJobsModule instance, Context context, JobsRepository jobsRepository) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned to the component.
    return Preconditions
        .checkNotNullFromProvides(instance.provideViewModelFactory(context, jobsRepository));
  }
}
