/*
 * Provides the JobSearchesViewModelFactory for the job-searches screens. It checks each of its
 * seven dependencies for null and passes them unchanged, in the same order, to the factory's
 * constructor.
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

import kotlin.jvm.internal.Intrinsics;

public final class RecentSearchesModule {
  /**
   * Every call returns a new factory. A null argument makes Intrinsics throw, naming the
   * parameter, before anything is built.
   */
  public final JobSearchesViewModelFactory provideViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, JobsRepository jobsRepository, JobAlertRepository jobAlertsRepository, ListService listRepository, RecentSearchRepository realmHelper) {
    Intrinsics.checkNotNullParameter(context, "context");

    Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");

    Intrinsics.checkNotNullParameter(toaster, "toaster");

    Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");

    Intrinsics.checkNotNullParameter(jobAlertsRepository, "jobAlertsRepository");

    Intrinsics.checkNotNullParameter(listRepository, "listRepository");

    Intrinsics.checkNotNullParameter(realmHelper, "realmHelper");

    // Nothing is wrapped here; the factory receives the same references it was given.
    return new JobSearchesViewModelFactory(context, analyticsModule, toaster, jobsRepository, jobAlertsRepository, listRepository, realmHelper);
  }
}
