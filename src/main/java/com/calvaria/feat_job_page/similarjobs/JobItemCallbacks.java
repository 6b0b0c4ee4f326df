/*
 * Connects one similar-job row to its adapter. A result tap goes to the adapter listener as a job
 * click. The save toggle runs through the adapter's save manager, which writes the new saved state
 * into the job and rebinds the row. When saving is off, the toggle goes to the listener's
 * onSaveToggle instead.
 */
package com.calvaria.feat_job_page.similarjobs;

import com.calvaria.model.job.JobPreview;
import com.calvaria.ui.callbacks.search.SearchActions;

import kotlin.Unit;

public final class JobItemCallbacks implements SearchActions {
    final JobListAdapter adapter;
    final JobListAdapter.JobViewHolder holder;

    JobItemCallbacks(JobListAdapter adapter, JobListAdapter.JobViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSearchCleared() {
    }

    @Override
    public void onResultAdded(JobPreview job) {
        JobListAdapter.getListener(this.adapter).onJobClick(job);
    }

    @Override
    public void onResultRemoved(final JobPreview job) {
        if (JobListAdapter.isSaveEnabled(this.adapter)) {
            // The string marks the similar-jobs list as the source of the save; the lambda
            // receives the resulting saved state.
            JobListAdapter.getSaveJobManager(this.adapter).saveJob(job, "job_details_similar_jobs", result -> {
                // The callback updates this holder only if it still shows this job; a holder
                // recycled for another job by then is left as it is.
                job.setSavedJob(result);
                if (holder.getBinding().getDetailModel() == job) {
                    holder.getBinding().setDetailModel(job);
                    holder.getBinding().executePendingBindings();
                }
                return Unit.INSTANCE;
            });
        } else {
            JobListAdapter.getListener(this.adapter).onSaveToggle(job);
        }
    }
}
