/*
 * Hosts a horizontal job carousel inside a dashboard row. The constructor wires a JobAdapter, a
 * PeekingLinearLayoutManager with a 0.8 item width ratio and a retry tap handler, then immediately
 * asks the listener to load. bind pushes each Resource into the binding so the layout can reflect
 * its status, and only a success with non-null data replaces the adapter's jobs.
 */
package com.calvaria.feat_job_dashboard.joblist;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_dashboard.databinding.SeekingPreferencesBindingBase;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.custom.PeekingLinearLayoutManager;

import java.util.List;

public final class JobListHolder extends RecyclerView.ViewHolder {
    private final JobAdapter adapter;

    private final SeekingPreferencesBindingBase binding;

    /**
     * The same listener serves three roles: binding preference model, adapter callbacks and retry
     * target.
     */
    public JobListHolder(SeekingPreferencesBindingBase binding, JobListListener listener, JobSaveActions saveJobManager) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = new JobAdapter(listener, saveJobManager);
        binding.setPreference(listener);
        binding.recyclerView.setAdapter(this.adapter);
        RecyclerView recyclerView = binding.recyclerView;
        Context context = binding.getRoot().getContext();
        PeekingLinearLayoutManager layoutManager = new PeekingLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManager.setItemWidthRatio(0.8F);

        recyclerView.setLayoutManager(layoutManager);
        binding.setClickHandler(new SingleActionListener() {
            @Override
            public void onTap() {
                listener.onRetry();
            }
        });
        // Because onRetry runs in the constructor, every newly created holder triggers a load
        // before its first bind.
        listener.onRetry();
    }

    /**
     * Loading and error resources only update the binding, so the adapter keeps showing the last
     * successful list.
     */
    public final void bind(Resource<? extends List<JobPreview>> resource) {
        this.binding.setResource(resource);
        if (resource.getStatus() == ResourceStatus.SUCCESS) {
            List<JobPreview> list = resource.getData();
            if (list != null) {
                this.adapter.setJobs(list);
                // Also passes the job count to the binding's position property, so a list of 7
                // jobs sets 7.
                getBinding().setPosition(list.size());
            }
        }
    }

    public final SeekingPreferencesBindingBase getBinding() {
        return binding;
    }
}
