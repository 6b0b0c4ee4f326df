/*
 * Feeds a RecyclerView with similar-job previews, each row a data-bound detail view whose
 * presenter is a JobItemCallbacks built on every bind. The adapter holds the save flag, the item
 * listener and the save manager, which those callbacks read through the static accessors. setJobs
 * replaces the whole list and redraws all rows, while updateSavedState flips one job's saved flag
 * and redraws just that row.
 */
package com.calvaria.feat_job_page.similarjobs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_page.LayoutIds;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.job.JobPreview;
import com.calvaria.ui.binding2.DetailBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final boolean saveEnabled;
    private final JobItemListener listener;
    private final JobSaveActions saveJobManager;
    private ArrayList<JobPreview> jobs;

    public interface JobItemListener {
        void onJobClick(JobPreview jobPreview);

        void onSaveToggle(JobPreview jobPreview);
    }

    /**
     * Inner, non-static class, so bind can hand the enclosing adapter to the callbacks.
     */
    public final class JobViewHolder extends RecyclerView.ViewHolder {
        private final DetailBinding binding;

        public JobViewHolder(DetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final DetailBinding getBinding() {
            return this.binding;
        }

        public final void bind(JobPreview job) {
            // The frame is hidden again on every bind because recycled holders may carry state
            // from earlier items.
            this.binding.frame.setVisibility(View.GONE);
            // A new presenter per bind pairs the adapter with this holder, which the save callback
            // later rebinds.
            this.binding.setPresenter(new JobItemCallbacks(JobListAdapter.this, this));
            this.binding.setDetailModel(job);
            this.binding.executePendingBindings();
        }
    }

    public JobListAdapter(boolean saveEnabled, JobItemListener listener, JobSaveActions saveJobManager) {
        this.saveEnabled = saveEnabled;
        this.listener = listener;
        this.saveJobManager = saveJobManager;
        this.jobs = new ArrayList();
    }

    // Accessors used by JobItemCallbacks
    public static final JobItemListener getListener(JobListAdapter adapter) {
        return adapter.listener;
    }

    public static final JobSaveActions getSaveJobManager(JobListAdapter adapter) {
        return adapter.saveJobManager;
    }

    public static final boolean isSaveEnabled(JobListAdapter adapter) {
        return adapter.saveEnabled;
    }

    @Override
    public int getItemCount() {
        return this.jobs.size();
    }

    /**
     * Returns the live list, so edits made through it bypass any change notification.
     */
    public final ArrayList<JobPreview> getJobs() {
        return this.jobs;
    }

    public final void setJobs(List<JobPreview> jobs) {
        // Copies the incoming list, so later changes to the caller's list do not reach the adapter
        // without another setJobs.
        this.jobs = new ArrayList<>(jobs);
        notifyDataSetChanged();
    }

    /**
     * Scans for the first job with the given id, counting positions until a match: ids [7, 9, 4]
     * and id 9 stop at position 1, so job 1 is updated and row 1 redrawn. No match sets position
     * to -1 and nothing changes; with duplicate ids only the first is touched.
     */
    public final void updateSavedState(long id, boolean isSaved) {
        Iterator<JobPreview> iterator = this.jobs.iterator();
        int position = 0;
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (((JobPreview) next).getJobId() == id) {
                    break;
                }
                position++;
            } else {
                position = -1;
                break;
            }
        }
        if (position > -1) {
            getJobs().get(position).setSavedJob(isSaved);
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only JobViewHolder rows are bound, and onCreateViewHolder creates no other kind.
        JobViewHolder jobHolder = holder instanceof JobViewHolder ? (JobViewHolder) holder : null;
        if (jobHolder != null) {
            JobPreview jobPreview = this.jobs.get(position);
            jobHolder.bind(jobPreview);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding inflated for this layout is cast to DetailBinding, which the holder needs
        // for its frame, presenter and model.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.extraLayout, parent, false);
        return new JobViewHolder((DetailBinding) binding);
    }
}
