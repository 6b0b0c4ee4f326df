/*
 * Shows a list of job previews in data-bound cards. updateJobs replaces the list and the tracking
 * data together and redraws every card. Each bind gives the card a new JobCardListener, which
 * reaches back into this adapter through the static getters for the open-job function, the
 * tracking data and the save manager. Saved-state results come back through SimilarJobsCallback,
 * which rebinds the holder's model.
 */
package com.calvaria.feat_post_job_application.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_post_job_application.R;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobsearch.JobSearchTrackingData;
import com.calvaria.ui.binding2.DetailBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class JobDirectoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final JobSaveActions saveJobManager;
  private final Function2<JobPreview, JobSearchTrackingData, Unit> openJob;
  /**
   * Replaced as a whole by updateJobs and never changed in place; adapter positions index straight
   * into it.
   */
  private ArrayList<JobPreview> jobs;
  private JobSearchTrackingData trackingData;

  public JobDirectoryAdapter(
      JobSaveActions saveJobManager,
      Function2<? super JobPreview, ? super JobSearchTrackingData, Unit> openJob
  ) {
    Intrinsics.checkNotNullParameter(saveJobManager, "saveJobManager");
    Intrinsics.checkNotNullParameter(openJob, "openJob");
    this.saveJobManager = saveJobManager;
    // Unchecked cast that narrows the wildcard parameter types; the shown caller invokes it with a
    // JobPreview and a JobSearchTrackingData, which fit both bounds.
    this.openJob = (Function2<JobPreview, JobSearchTrackingData, Unit>) openJob;
    this.jobs = new ArrayList<>();
    // Starts non-null, so a card clicked before the first updateJobs still passes a tracking
    // object to openJob.
    this.trackingData = new JobSearchTrackingData(null, null, 3, null);
  }

  /**
   * These static getters let JobCardListener, in the same package, read the private fields.
   */
  public static final JobSearchTrackingData getTrackingData(JobDirectoryAdapter adapter) {
    return adapter.trackingData;
  }

  public static final Function2 getOpenJob(JobDirectoryAdapter adapter) {
    return adapter.openJob;
  }

  public static final JobSaveActions getSaveJobManager(JobDirectoryAdapter adapter) {
    return adapter.saveJobManager;
  }

  @Override
  public int getItemCount() {
    return jobs.size();
  }

  public final void updateJobs(List<JobPreview> jobs, JobSearchTrackingData jobSearchTrackingData) {
    Intrinsics.checkNotNullParameter(jobs, "jobs");
    Intrinsics.checkNotNullParameter(jobSearchTrackingData, "jobSearchTrackingData");

    // ArrayList's copy constructor copies the elements, so later changes to the caller's list do
    // not reach the adapter and an immutable list can be passed in.
    this.jobs = new ArrayList<>(jobs);
    this.trackingData = jobSearchTrackingData;
    // No diffing is done: every visible card is rebound after each update.
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");

    JobViewHolder jobHolder = null;
    // A holder of any other type is skipped without binding; onCreateViewHolder here only returns
    // JobViewHolder.
    if (holder instanceof JobViewHolder) {
      jobHolder = (JobViewHolder) holder;
    }

    if (jobHolder != null) {
      // The position must lie in 0 to size minus 1, or get throws IndexOutOfBoundsException.
      JobPreview job = jobs.get(position);
      Intrinsics.checkNotNullExpressionValue(job, "items[position]");
      jobHolder.bind(job);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent,
      int viewType
  ) {
    Intrinsics.checkNotNullParameter(parent, "parent");

    // attachToParent is false because RecyclerView attaches the item view itself.
    ViewDataBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()),
        R.layout.job_directory_item_layout,
        parent,
        false
    );
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            LayoutInflater.from(parent.context),\n            R.layout.job_directory_item_layout,\n            parent,\n            false\n        )");

    // This cast throws ClassCastException if the layout's generated binding is not a
    // DetailBinding.
    DetailBinding detailBinding = (DetailBinding) binding;

    return new JobViewHolder(detailBinding);
  }

  public final class JobViewHolder extends RecyclerView.ViewHolder {
    private final DetailBinding binding;

    public JobViewHolder(DetailBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final DetailBinding getBinding() {
      return binding;
    }

    public final void bind(JobPreview job) {
      Intrinsics.checkNotNullParameter(job, "job");

      binding.setDetailModel(job);
      // Set on every bind, so a recycled card starts with the frame gone.
      binding.frame.setVisibility(View.GONE);
      // A new listener per bind ties the click callbacks to this holder and to the current
      // adapter.
      binding.setPresenter(new JobCardListener(JobDirectoryAdapter.this, this));
      // Applies the bindings at once, so the card shows the new job before RecyclerView measures
      // and draws it.
      binding.executePendingBindings();
    }
  }
}
