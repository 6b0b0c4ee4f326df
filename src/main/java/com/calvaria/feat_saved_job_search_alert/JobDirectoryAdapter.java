/*
 * Shows a job alert's matching jobs, one row each. setJobs copies and swaps in the list, and
 * setJobSaved updates the saved flag of matching rows in place. Each bound row sends a result tap
 * to the JobSelectionListener and a bookmark tap to the save manager, whose callback writes the
 * resulting flag back into that row.
 */
package com.calvaria.feat_saved_job_search_alert;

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
 * The jobs a job alert found; a tap opens the job and the bookmark saves or unsaves it.
 */
public final class JobDirectoryAdapter extends RecyclerView.Adapter<JobDirectoryAdapter.JobViewHolder> {
    private final JobSelectionListener listener;
    private final JobSaveActions saveJobManager;
    private ArrayList<JobPreview> jobs = new ArrayList<>();

    public JobDirectoryAdapter(JobSelectionListener listener, JobSaveActions saveJobManager) {
        super();
        this.listener = listener;
        this.saveJobManager = saveJobManager;
    }

    public final ArrayList<JobPreview> getJobs() {
        // Returns the adapter's own list, not a copy, so changes made to it skip the notify calls.
        return jobs;
    }

    public final void setJobs(List<JobPreview> jobs) {
        // Copies the given list so the caller's later edits do not change the rows; a null list
        // throws here.
        this.jobs = new ArrayList<>(jobs);
        notifyDataSetChanged();
    }

    /**
     * Reflects a save or unsave made on the job page.
     */
    public final void setJobSaved(long jobId, boolean saved) {
        // Every row with the id is updated, not just the first, and each changed row is redrawn on
        // its own.
        for (int i = 0; i < jobs.size(); i++) {
            JobPreview job = jobs.get(i);
            if (job.getJobId() == jobId) {
                job.setSavedJob(saved);
                notifyItemChanged(i);
            }
        }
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
            // A new presenter is made on every bind, capturing this row's binding.
            binding.setPresenter(new SearchActions() {
                @Override
                public void onResultAdded(JobPreview clicked) {
                    listener.onJobSelected(clicked);
                }

                @Override
                public void onSearchCleared() {
                }

                @Override
                public void onResultRemoved(JobPreview clicked) {
                    // onResultRemoved carries the bookmark tap; the callback receives the
                    // resulting saved flag, which is stored on the job and rebound immediately.
                    saveJobManager.saveJob(clicked, "saved_job_search_alert", saved -> {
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

    public interface JobSelectionListener {
        void onJobSelected(JobPreview job);
    }
}
