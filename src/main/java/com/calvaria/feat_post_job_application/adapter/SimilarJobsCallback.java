package com.calvaria.feat_post_job_application.adapter;

import com.calvaria.model.job.JobPreview;

import i.g0.c.l_2;
import i.g0.d.k_2;
import i.z;

final class SimilarJobsCallback extends k_2 implements l_2<Boolean, z> {
  final JobPreview job;
  final JobDirectoryAdapter.JobViewHolder viewHolder;

  SimilarJobsCallback(JobPreview localJob, JobDirectoryAdapter.JobViewHolder holder) {
    super(1);
    job = localJob;
    viewHolder = holder;
  }

  /**
   * Writes the flag onto the job object itself, so the same entry in the adapter's list keeps it.
   * The card is then rebound at once.
   */
  public final void onSavedChanged(boolean saved) {
    job.setSavedJob(saved);
    viewHolder.getBinding().setDetailModel(job);
    viewHolder.getBinding().C();
  }

  @Override
  public z invoke(Boolean saved) {
    onSavedChanged(saved);
    return z.a;
  }
}
