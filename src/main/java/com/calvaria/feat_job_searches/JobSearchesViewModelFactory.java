/*
 * Builds JobSearchesViewModel instances for a ViewModelProvider from dependencies captured when
 * the factory is constructed. Each create call makes a new view model with its own TagLogger
 * tagged "JobSearchesVM". The context, analytics logger, toaster and repositories are the same
 * objects for every view model this factory creates. Any requested class that JobSearchesViewModel
 * cannot be assigned to is rejected with an exception.
 */
package com.calvaria.feat_job_searches;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.networking.filters.ListService;
import com.calvaria.realm.RecentSearchRepository;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class JobSearchesViewModelFactory implements ViewModelProvider.Factory {
   private final Context context;
   private final AnalyticsLogger analytics;
   private final ToastFactory toaster;
   private final JobsRepository jobsRepository;
   private final JobAlertRepository jobAlertsRepository;
   private final ListService listRepository;
   private final RecentSearchRepository realmHelper;

   public JobSearchesViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, JobsRepository jobsRepository, JobAlertRepository jobAlertsRepository, ListService listRepository, RecentSearchRepository realmHelper) {
      this.context = context;
      this.analytics = analyticsModule;
      this.toaster = toaster;
      this.jobsRepository = jobsRepository;
      this.jobAlertsRepository = jobAlertsRepository;
      this.listRepository = listRepository;
      this.realmHelper = realmHelper;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      // isAssignableFrom accepts JobSearchesViewModel itself or any of its supertypes, such as
      // ViewModel, so the unchecked cast holds; any other class leads to the
      // IllegalArgumentException below.
      if (modelClass.isAssignableFrom(JobSearchesViewModel.class)) {
         return (T) new JobSearchesViewModel(this.context, this.analytics, new TagLogger("JobSearchesVM"), this.toaster, this.jobsRepository, this.jobAlertsRepository, this.listRepository, this.realmHelper);
      } else {
         throw new IllegalArgumentException("View Model not found");
      }
   }
}
