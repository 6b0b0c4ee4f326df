/*
 * Routes the SearchActions callbacks of one job card back to the adapter that built it.
 * onResultAdded opens the job with the adapter's current tracking data, onResultRemoved saves the
 * job through the adapter's save manager, and onSearchCleared does nothing.
 */
package com.calvaria.feat_post_job_application.adapter;

import com.calvaria.model.job.JobPreview;
import com.calvaria.ui.callbacks.search.SearchActions;

import kotlin.jvm.internal.Intrinsics;

public final class JobCardListener implements SearchActions {
  final JobDirectoryAdapter adapter;
  final JobDirectoryAdapter.JobViewHolder viewHolder;

  JobCardListener(
      JobDirectoryAdapter adapter,
      JobDirectoryAdapter.JobViewHolder viewHolder
  ) {
    this.adapter = adapter;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onResultAdded(JobPreview job) {
    Intrinsics.checkNotNullParameter(job, "job");

    // The tracking data is read when the callback fires, so it reflects the latest updateJobs call
    // and not the one in place when the card was bound.
    JobDirectoryAdapter.getOpenJob(adapter).invoke(job, JobDirectoryAdapter.getTrackingData(adapter));
  }

  @Override
  public void onSearchCleared() {
  }

  @Override
  public void onResultRemoved(JobPreview job) {
    Intrinsics.checkNotNullParameter(job, "job");

    // The view holder goes with the callback so the same card can be rebound once the save manager
    // reports the saved flag.
    JobDirectoryAdapter.getSaveJobManager(adapter).saveJob(
        job,
        "post_job_application_similar_jobs",
        new SimilarJobsCallback(job, viewHolder)
    );
  }
}
