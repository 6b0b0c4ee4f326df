/*
 * Shows a snapshot list of job previews as cards inflated from the shared
 * job_directory_item_layout, one holder per card. setJobs swaps in a new list and redraws
 * everything. Each bind gives the card a presenter: its add callback forwards the tapped job to
 * the listener, and its remove callback hands the job to the save manager's saveJob under the
 * "dashboard_my_school_jobs" source. When the manager answers, the job's saved flag is updated and
 * the card is rebound at once. No saved-count change is reported.
 */
package com.calvaria.feat_job_dashboard.jobcarousel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.job.JobPreview;
import com.calvaria.ui.binding2.DetailBinding;
import com.calvaria.ui.callbacks.search.SearchActions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Jobs from the member's school, as a carousel of job cards.
 */
public final class MySchoolJobsAdapter extends RecyclerView.Adapter<MySchoolJobsAdapter.JobViewHolder> {
    private final JobCarouselListener listener;
    private final JobSaveActions saveJobManager;
    private ArrayList<JobPreview> jobs = new ArrayList<>();

    public MySchoolJobsAdapter(JobCarouselListener listener, JobSaveActions saveJobManager) {
        super();
        this.listener = listener;
        this.saveJobManager = saveJobManager;
    }

    public final void setJobs(List<JobPreview> jobs) {
        // Copies the input so later edits to the caller's list cannot change what the adapter
        // shows; with no diffing, every visible card is rebound.
        this.jobs = new ArrayList<>(jobs);
        notifyDataSetChanged();
    }

    @Override
    public JobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                com.calvaria.ui.R.layout.job_directory_item_layout, parent, false);
        return new JobViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(JobViewHolder holder, int position) {
        holder.bind(jobs.get(position));
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    public final class JobViewHolder extends RecyclerView.ViewHolder {
        private final DetailBinding binding;

        public JobViewHolder(DetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(JobPreview job) {
            binding.setDetailModel(job);
            binding.setPresenter(new SearchActions() {
                @Override
                public void onResultAdded(JobPreview clicked) {
                    listener.onJobClick(clicked);
                }

                @Override
                public void onSearchCleared() {
                }

                @Override
                public void onResultRemoved(JobPreview clicked) {
                    // The result callback writes the reported state onto the preview object and
                    // rebinds immediately, so the card's saved state flips without waiting for a
                    // new list.
                    saveJobManager.saveJob(clicked, "dashboard_my_school_jobs", saved -> {
                        clicked.setSavedJob(saved);
                        binding.setDetailModel(clicked);
                        binding.executePendingBindings();
                        return Unit.INSTANCE;
                    });
                }
            });
            binding.executePendingBindings();
        }
    }
}
