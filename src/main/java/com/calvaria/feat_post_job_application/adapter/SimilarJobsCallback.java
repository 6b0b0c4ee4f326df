/*
 * Receives the saved flag for one job, writes it onto that JobPreview and rebinds the card, so its
 * saved state shows at once.
 */
package com.calvaria.feat_post_job_application.adapter;

import com.calvaria.model.job.JobPreview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SimilarJobsCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
  final JobPreview job;
  final JobDirectoryAdapter.JobViewHolder viewHolder;

  SimilarJobsCallback(JobPreview localJob, JobDirectoryAdapter.JobViewHolder holder) {
    super(1);
    job = localJob;
    viewHolder = holder;
  }

  public final void onSavedChanged(boolean saved) {
    job.setSavedJob(saved);
    viewHolder.getBinding().setDetailModel(job);
    viewHolder.getBinding().executePendingBindings();
  }

  @Override
  public Unit invoke(Boolean saved) {
    // invoke unboxes the Boolean; a null value would throw NullPointerException here.
    onSavedChanged(saved);
    return Unit.INSTANCE;
  }
}
