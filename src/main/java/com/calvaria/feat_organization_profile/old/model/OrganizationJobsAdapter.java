/*
 * Shows an organization's job previews in a RecyclerView and sends taps back to the screen through
 * one callback. The list is owned by the adapter and is only changed by replaceJobs, which
 * refreshes every row at once. Each holder binds a preview to an inflated data-binding layout and
 * attaches a JobItemClickForwarder that reads the callback from this adapter, so tap handling
 * stays in the fragment.
 */
package com.calvaria.feat_organization_profile.old.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_organization_profile.LayoutRes;
import com.calvaria.feat_organization_profile.databinding.OrganizationItemBinding;
import com.calvaria.model.job.JobPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OrganizationJobsAdapter extends RecyclerView.Adapter<OrganizationJobsAdapter.JobViewHolder> {
    /**
     * Held once for the whole adapter. Each row's forwarder calls it, so every row opens jobs the
     * same way.
     */
    private final Function1<JobPreview, Unit> openJobCallback;

    private final ArrayList<JobPreview> jobs;

    public OrganizationJobsAdapter(Function1<? super JobPreview, Unit> openJob) {
        Intrinsics.checkNotNullParameter(openJob, "openJob");
        this.openJobCallback = (Function1<JobPreview, Unit>) openJob;
        this.jobs = new ArrayList<>();
    }

    public final Function1<JobPreview, Unit> getOpenJobCallback() {
        return this.openJobCallback;
    }

    public int getItemCount() {
        return this.jobs.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(JobViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ArrayList<JobPreview> arrayList = this.jobs;
        // The position comes from RecyclerView and stays below getItemCount, which is the size of
        // this same list.
        JobPreview jobPreview = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(jobPreview, "items[position]");
        holder.bind(jobPreview);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public JobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself. Attaching it
        // here would add it twice.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutRes.JOB_SMALL_ITEM_COVER_LAYOUT, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            LayoutInflater.from(parent.context),\n            R.layout.job_small_item_cover_layout,\n            parent,\n            false\n        )");
        // The cast assumes the inflated layout produces this binding type, otherwise a
        // ClassCastException is thrown.
        return new JobViewHolder((OrganizationItemBinding) binding);
    }

    /**
     * The caller must pass a list other than the adapter's own. Otherwise clear() empties it
     * before addAll and the list ends up empty. An empty input simply shows no rows.
     */
    public final void replaceJobs(ArrayList<JobPreview> jobs) {
        Intrinsics.checkNotNullParameter(jobs, "jobs");
        this.jobs.clear();
        this.jobs.addAll(jobs);
        // A full refresh rebinds every visible row, with no per-item diffing.
        notifyDataSetChanged();
    }

    public final class JobViewHolder extends RecyclerView.ViewHolder {
        private final OrganizationItemBinding binding;

        public JobViewHolder(OrganizationItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(JobPreview jobPreview) {
            Intrinsics.checkNotNullParameter(jobPreview, "jobPreview");
            this.binding.setCompany(jobPreview);
            // A new forwarder is made on each bind, but they all point at the same adapter
            // callback.
            this.binding.setItem(new JobItemClickForwarder(OrganizationJobsAdapter.this));
            // Raises the container above its siblings in the row so it draws on top.
            this.binding.container.bringToFront();
            // Applies the bindings right away, so the recycled row shows the new job in this pass
            // and not on the next frame.
            this.binding.executePendingBindings();
        }
    }

}
