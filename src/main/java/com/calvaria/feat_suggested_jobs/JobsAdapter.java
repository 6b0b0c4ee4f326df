/*
 * Shows job previews in a RecyclerView, one data-bound row per job. Each row gets a presenter: its
 * onResultAdded goes to the OnJobClickListener, and its onResultRemoved saves the job through
 * JobSaveActions. The save callback writes the saved flag back onto the same JobPreview and
 * refreshes that job's row. The activity replaces the whole list through updateJobs and patches
 * one job's saved flag through updateSavedState. Both work on the items list that getItems
 * exposes.
 */
package com.calvaria.feat_suggested_jobs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.job.JobPreview;
import com.calvaria.ui.binding2.DetailBinding;
import com.calvaria.ui.callbacks.search.SearchActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * RecyclerView adapter of Jobs.
 *
 */
public final class JobsAdapter extends RecyclerView.Adapter<JobsAdapter.JobViewHolder> {
    /**
     * Click listener, to open Job Details screen.
     *
     */
    public interface OnJobClickListener {

        /**
         * To be override. Called when user clicks on a job.
         *
         * @param job Clicked job.
         */
        void onJobClick(JobPreview job);
    }


    /**
     * Will intercept click events.
     *
     */
    private final OnJobClickListener listener;

    /**
     * Will to handle Job Save operations.
     *
     */
    private final JobSaveActions saveJobManager;

    /**
     * Adapter items the Jobs.
     *
     */
    private ArrayList<JobPreview> items;

    /**
     * JobViewHolder, binding the layout of a Job Detail object.
     *
     */
    public final class JobViewHolder extends RecyclerView.ViewHolder {

        /**
         * View Binding of a Job Detail object.
         *
         */
        private final DetailBinding binding;

        /**
         * The root view goes to the superclass before the null check, so a null binding fails on
         * getRoot rather than in checkNotNullParameter.
         */
        public JobViewHolder(DetailBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final DetailBinding getBinding() {
            return this.binding;
        }

        /**
         * Rebinds a recycled row to a job. It sets the model, applies the visibility rule,
         * installs a fresh presenter for this row's callbacks, then flushes the bindings.
         */
        public final void bind(JobPreview job, boolean isFirst) {
            Intrinsics.checkNotNullParameter(job, "job");
            this.binding.setDetailModel(job);
            // The frame is always hidden, and the footer is shown only on the first row.
            this.binding.frame.setVisibility(View.GONE);
            this.binding.footerText.setVisibility(isFirst ? View.VISIBLE : View.GONE);
            this.binding.setPresenter(new SearchActions() {
                // The job argument arrives from the binding's presenter call and is handed
                // unchanged to the screen's listener.
                @Override
                public void onResultAdded(JobPreview clicked) {
                    Intrinsics.checkNotNullParameter(clicked, "job");
                    listener.onJobClick(clicked);
                }

                // Saves the job under the source label suggested_jobs. The Function1 receives the
                // saved state that the save manager reports.
                @Override
                public void onResultRemoved(JobPreview clicked) {
                    Intrinsics.checkNotNullParameter(clicked, "job");
                    saveJobManager.saveJob(clicked, "suggested_jobs", new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean saved) {
                            // Bridge for the generic Function1 signature: it unboxes the Boolean
                            // and delegates to the primitive overload, so a null Boolean would
                            // throw here.
                            invoke(saved.booleanValue());
                            return Unit.INSTANCE;
                        }

                        // The callback changes the same JobPreview object that the adapter holds
                        // and notifies the position where that job currently sits in the list.
                        public final void invoke(boolean saved) {
                            clicked.setSavedJob(saved);
                            // indexOf compares with equals against the current list. If updateJobs
                            // has since replaced the list and no element equals this job, index is
                            // -1 and only the object's flag changes.
                            int index = JobsAdapter.this.items.indexOf(clicked);
                            if (index > -1) {
                                JobsAdapter.this.notifyItemChanged(index);
                            }
                        }
                    });
                }

                // Does nothing for a job row.
                @Override
                public void onSearchCleared() {
                }
            });
            // Applies the new model and presenter immediately, so the row shows the right job when
            // RecyclerView lays it out, rather than on a later frame.
            this.binding.executePendingBindings();
        }
    }

    public JobsAdapter(OnJobClickListener listener, JobSaveActions saveJobManager) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(saveJobManager, "saveJobManager");
        this.listener = listener;
        this.saveJobManager = saveJobManager;
        // The list starts empty, so getItemCount is 0 until updateJobs runs.
        this.items = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy. The activity reads it when saving state, and changes made
     * through it are not announced to RecyclerView.
     */
    public final ArrayList<JobPreview> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(JobViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        JobPreview jobPreview = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(jobPreview, "items[position]");
        holder.bind(jobPreview, position == 0);
    }


    @Override
    public JobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself. The result is cast
        // to DetailBinding, so the layout's generated binding must be of that type.
        ViewDataBinding viewDataBindingInflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutResources.JOB_DIRECTORY_ITEM_LAYOUT, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBindingInflate, "inflate(\n                LayoutInflater.from(parent.context),\n                R.layout.job_directory_item_layout,\n                parent,\n                false\n            )");
        return new JobViewHolder((DetailBinding) viewDataBindingInflate);
    }

    public final void updateJobs(List<JobPreview> jobs) {
        Intrinsics.checkNotNullParameter(jobs, "jobs");
        // Copies the caller's list, so later changes to that list do not alter the adapter. All
        // rows are then redrawn, since no diff is computed.
        this.items = new ArrayList<>(jobs);
        notifyDataSetChanged();
    }

    /**
     * Finds the first item whose job id equals jobId by a linear scan. For example, ids [5, 9, 12]
     * with jobId 9 give index 1, so that item's saved flag is set and only its row refreshes. An
     * absent id such as 7 leaves index at -1 and changes nothing.
     */
    public final void updateSavedState(long jobId, boolean saved) {
        Iterator<JobPreview> it = this.items.iterator();
        int index = 0;
        while (true) {
            if (it.hasNext()) {
                JobPreview item = it.next();
                if (item.getJobId() != jobId) {
                    index++;
                } else {
                    break;
                }
            } else {
                index = -1;
                break;
            }
        }
        if (index > -1) {
            getItems().get(index).setSavedJob(saved);
            notifyItemChanged(index);
        }
    }
}
