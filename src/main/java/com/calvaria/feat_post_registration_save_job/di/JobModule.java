/*
 * Supplies the dialog's view-model factory. On every call it returns a new SaveJobViewModelFactory
 * built from the given analytics logger, toast factory and jobs repository.
 */
package com.calvaria.feat_post_registration_save_job.di;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_post_registration_save_job.SaveJobViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.utils.toast.ToastFactory;

public final class JobModule {
  public final ViewModelProvider.Factory provideViewModelFactory(AnalyticsLogger analyticsModule, ToastFactory toaster,
      JobsRepository jobsRepository) {
    return new SaveJobViewModelFactory(analyticsModule, toaster, jobsRepository);
  }
}
