/*
 * Shows a horizontal, peeking carousel of job previews inside one row of an outer list. The
 * constructor builds the inner adapter, lays the list out horizontally, wires the listener into
 * the layout and asks for a first load. Results come back through bindResource, which hands every
 * state to the layout but replaces the adapter's jobs only on success. Taps bound as the job
 * listener reach the same refresh callback through ClickForwarder.
 */
package com.calvaria.feat_job_dashboard.jobcarousel;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_dashboard.databinding.MySchoolJobsSectionBinding;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.custom.PeekingLinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class JobCarouselViewHolder extends RecyclerView.ViewHolder {
    private final MySchoolJobsAdapter adapter;
    private final MySchoolJobsSectionBinding binding;

    public JobCarouselViewHolder(
            @NotNull MySchoolJobsSectionBinding binding,
            @NotNull final JobCarouselListener listener,
            @NotNull JobSaveActions saveJobManager
    ) {
        super(binding.getRoot());
        this.binding = binding;
        adapter = new MySchoolJobsAdapter(listener, saveJobManager);
        binding.setJobActionListener(listener);
        binding.jobList.setAdapter(adapter);
        RecyclerView recyclerView = binding.jobList;
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        PeekingLinearLayoutManager layoutManager = new PeekingLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        // Each page takes 80% of the width so the next job peeks in.
        layoutManager.setItemWidthRatio(0.80f);
        recyclerView.setLayoutManager(layoutManager);
        binding.setJobListener(new ClickForwarder(listener));
        // Each newly created holder triggers a load here, before any bindResource call arrives.
        listener.onRefresh();
    }

    public final void bindResource(@NotNull Resource<? extends List<JobPreview>> resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        // The full resource goes to the layout on every call, so the layout also sees loading and
        // error states even when the list is left untouched.
        binding.setJobState(resource);
        // Only a successful resource with non-null data replaces the jobs; loading, error or null
        // data keep whatever the adapter showed before.
        if (resource.getStatus() == ResourceStatus.SUCCESS) {
            List<JobPreview> data = resource.getData();
            if (data != null) {
                adapter.setJobs(data);
            }
        }
    }

    /**
     * Adapts the binding's single-action callback to the listener, so each tap asks for a refresh.
     */
    public static final class ClickForwarder implements SingleActionListener {
        private final JobCarouselListener listener;

        ClickForwarder(@NotNull JobCarouselListener jobCarouselListener) {
            listener = jobCarouselListener;
        }

        @Override
        public void onTap() {
            listener.onRefresh();
        }
    }
}
