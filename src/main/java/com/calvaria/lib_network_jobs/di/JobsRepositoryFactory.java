/*
 * Builds a JobsRepository when asked. Each get() pulls a Context and a JobsService from its
 * providers and passes them to JobsModule.provideJobsRepository through the static proxy, which
 * rejects a null result.
 */
package com.calvaria.lib_network_jobs.di;

import android.content.Context;

import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_jobs.JobsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the jobs repository built by {@link JobsModule}.
 */
public final class JobsRepositoryFactory implements Factory<JobsRepository> {
  private final JobsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<JobsService> jobsServiceProvider;

  public JobsRepositoryFactory(JobsModule module, Provider<Context> contextProvider,
                               Provider<JobsService> jobsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.jobsServiceProvider = jobsServiceProvider;
  }

  @Override
  public JobsRepository get() {
    // Nothing is cached here, so every call asks both providers again and builds a new repository
    // instance.
    return proxyProvideJobsRepository(module, contextProvider.get(), jobsServiceProvider.get());
  }

  public static JobsRepository proxyProvideJobsRepository(JobsModule module, Context context,
                                                          JobsService jobsService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // is never passed on.
    return Preconditions.checkNotNullFromProvides(module.provideJobsRepository(context, jobsService));
  }
}
