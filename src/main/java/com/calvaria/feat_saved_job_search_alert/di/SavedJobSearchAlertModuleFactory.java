/*
 * Exposes SavedJobSearchAlertModule's provider as a static call that also rejects a null result;
 * the component calls this static method rather than get.
 */
package com.calvaria.feat_saved_job_search_alert.di;

import android.content.Context;

import com.calvaria.feat_saved_job_search_alert.SavedJobSearchAlertViewModelFactory;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedJobSearchAlertModuleFactory implements Factory<SavedJobSearchAlertViewModelFactory> {
  @Override
  public SavedJobSearchAlertViewModelFactory get() {
    // get always throws; nothing in this class holds the module or repositories it would need.
    throw new IllegalStateException();
  }

  public static SavedJobSearchAlertViewModelFactory provideSearchAlertRepository(
      SavedJobSearchAlertModule instance, Context context, JobsRepository jobsRepository,
      JobAlertRepository jobAlertsRepository) {
    // checkNotNullFromProvides throws if the module returns null, so callers always receive a
    // non-null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchAlertRepository(context, jobsRepository, jobAlertsRepository));
  }
}
