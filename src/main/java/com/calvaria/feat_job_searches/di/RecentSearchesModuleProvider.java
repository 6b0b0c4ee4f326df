/*
 * Wraps RecentSearchesModule as a Dagger Factory. An instance holds one Provider per dependency
 * and resolves them on each get(). A caller that already holds the values can use the static
 * provideViewModelFactory and skip the providers.
 */
package com.calvaria.feat_job_searches.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_job_searches.JobSearchesViewModelFactory;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.networking.filters.ListService;
import com.calvaria.realm.RecentSearchRepository;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The static method below is how the component gets its factory; the result of the module call is
 * passed through Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class RecentSearchesModuleProvider implements Factory<JobSearchesViewModelFactory> {
  /**
   * The module whose provideViewModelFactory does the actual construction; the providers below
   * supply its arguments.
   */
  private final RecentSearchesModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<AnalyticsLogger> analyticsModuleProvider;
  private final javax.inject.Provider<ToastFactory> toasterProvider;
  private final javax.inject.Provider<JobsRepository> jobsRepositoryProvider;
  private final javax.inject.Provider<JobAlertRepository> jobAlertsRepositoryProvider;
  private final javax.inject.Provider<ListService> listRepositoryProvider;
  private final javax.inject.Provider<RecentSearchRepository> realmHelperProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until get().
   */
  public RecentSearchesModuleProvider(RecentSearchesModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AnalyticsLogger> analyticsModuleProvider, javax.inject.Provider<ToastFactory> toasterProvider, javax.inject.Provider<JobsRepository> jobsRepositoryProvider, javax.inject.Provider<JobAlertRepository> jobAlertsRepositoryProvider, javax.inject.Provider<ListService> listRepositoryProvider, javax.inject.Provider<RecentSearchRepository> realmHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsModuleProvider = analyticsModuleProvider;
    this.toasterProvider = toasterProvider;
    this.jobsRepositoryProvider = jobsRepositoryProvider;
    this.jobAlertsRepositoryProvider = jobAlertsRepositoryProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public JobSearchesViewModelFactory get() {
    // Each get() asks every provider for a value, in argument order, and builds a new factory.
    // Whether those values are new instances depends on the providers themselves.
    return provideViewModelFactory(module, contextProvider.get(), analyticsModuleProvider.get(), toasterProvider.get(), jobsRepositoryProvider.get(), jobAlertsRepositoryProvider.get(), listRepositoryProvider.get(), realmHelperProvider.get());
  }

  public static JobSearchesViewModelFactory provideViewModelFactory(RecentSearchesModule instance, Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, JobsRepository jobsRepository, JobAlertRepository jobAlertsRepository, ListService listRepository, RecentSearchRepository realmHelper) {
    // A null from the module throws NullPointerException here, so a caller never receives a null
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(context, analyticsModule, toaster, jobsRepository, jobAlertsRepository, listRepository, realmHelper));
  }
}
