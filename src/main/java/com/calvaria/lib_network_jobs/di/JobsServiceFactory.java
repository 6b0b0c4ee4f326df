/*
 * Builds a JobsService when asked. get() takes an API client from its provider and hands it to
 * JobsModule.provideJobsService through the static proxy, which rejects a null result.
 */
package com.calvaria.lib_network_jobs.di;

import com.calvaria.lib_network_jobs.JobsService;
import com.calvaria.networking.CalvariaApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the jobs service built by {@link JobsModule}.
 */
public final class JobsServiceFactory implements Factory<JobsService> {
  private final JobsModule module;
  private final Provider<CalvariaApiClient> apiClientProvider;

  public JobsServiceFactory(JobsModule module, Provider<CalvariaApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public JobsService get() {
    // No caching happens here, so each call asks for a client and creates a service again.
    return proxyProvideJobsService(module, apiClientProvider.get());
  }

  public static JobsService proxyProvideJobsService(JobsModule module, CalvariaApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(module.provideJobsService(apiClient));
  }
}
