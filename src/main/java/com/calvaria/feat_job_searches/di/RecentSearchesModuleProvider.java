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
   * The module instance is the one the component was built with; every argument is passed on in
   * the same order.
   */
  public static JobSearchesViewModelFactory provideViewModelFactory(RecentSearchesModule instance, Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, JobsRepository jobsRepository, JobAlertRepository jobAlertsRepository, ListService listRepository, RecentSearchRepository realmHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(context, analyticsModule, toaster, jobsRepository, jobAlertsRepository, listRepository, realmHelper));
  }
}
