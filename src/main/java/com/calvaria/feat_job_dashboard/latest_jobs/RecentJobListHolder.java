/*
 * Hosts the horizontal carousel of recent jobs, built the same way as the other dashboard list
 * row. The constructor attaches a LatestJobsAdapter, a PeekingLinearLayoutManager with a 0.8 item
 * width ratio and a retry tap handler, then calls onRetry at once, so creating the holder starts a
 * load. bind hands each Resource to the binding so the layout can reflect its status, and only a
 * success carrying non-null data replaces the adapter's jobs.
 */
package com.calvaria.feat_job_dashboard.latest_jobs;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_dashboard.databinding.JobDashboardEmptyStateBinding;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.custom.PeekingLinearLayoutManager;

import java.util.List;

public final class RecentJobListHolder extends RecyclerView.ViewHolder {

    private final com.calvaria.feat_job_dashboard.latest_jobs.LatestJobsAdapter adapter;
    private final com.calvaria.feat_job_dashboard.databinding.JobDashboardEmptyStateBinding binding;

    /**
     * Non-success resources leave the adapter untouched, so the previous jobs stay in place while
     * a reload is pending or after it fails.
     */
    public final void bind(Resource<? extends List<JobPreview>> resource) {
        this.binding.setResource(resource);
        if (resource.getStatus() == ResourceStatus.SUCCESS) {
            List<JobPreview> list = resource.getData();
            if (list != null) {
                adapter.setJobs(list);
            }
        }
    }

    public RecentJobListHolder(JobDashboardEmptyStateBinding binding, RecentJobListListener listener, JobSaveActions saveJobManager) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = new LatestJobsAdapter(listener, saveJobManager);
        // The listener serves as the binding's action model as well as the adapter's callback
        // target.
        binding.setActionModel(listener);
        binding.list.setAdapter(this.adapter);
        RecyclerView recyclerView = binding.list;
        Context context = binding.getRoot().getContext();
        PeekingLinearLayoutManager layoutManager = new PeekingLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManager.setItemWidthRatio(0.8F);

        recyclerView.setLayoutManager(layoutManager);
        // Tapping the location item handler calls onRetry, the same call the constructor makes on
        // creation.
        binding.setLocationItem(new SingleActionListener() {
            @Override
            public void onTap() {
                listener.onRetry();
            }
        });
        listener.onRetry();
    }
}
