/*
 * Shows job application attachments as selectable rows in a RecyclerView. setItems replaces the
 * backing list with a copy and redraws every row. Each bound row gets an AttachmentToggleHandler
 * that flips the selection and reports the new selected count through the function given to the
 * constructor. getItems and getOnSelectionChanged hand the live list and that function to the
 * handler.
 */
package com.calvaria.feat_job_application;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_job_application.databinding.ProfileBaseBinding;
import com.calvaria.model.job.JobApplicationAttachment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class JobApplicationAttachmentAdapter extends RecyclerView.Adapter<JobApplicationAttachmentAdapter.AttachmentViewHolder> {
    
    /**
     * Receives the number of selected attachments after each toggle. The cast from ? super Integer
     * holds, because a function that accepts any supertype of Integer also accepts Integer.
     */
    private final Function1<Integer, Unit> selectionListener;
    /**
     * Never null: it starts empty, and setItems substitutes an empty list for null.
     */
    private ArrayList<JobApplicationAttachment> items;

    public JobApplicationAttachmentAdapter(Function1<? super Integer, Unit> selected) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        this.selectionListener = (Function1<Integer, Unit>) selected;
        this.items = new ArrayList<>();
    }

    /**
     * A property that allows to read the list of items.
     */
    public final ArrayList<JobApplicationAttachment> getItems() {
        // Returns the backing list itself, so changes made through it alter what the adapter shows
        // without any change notification.
        return items;
    }

    /**
     * A property that allows to read the selection listener.
     */
    public final Function1<Integer, Unit> getOnSelectionChanged() {
        return selectionListener;
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() minus 1.
        JobApplicationAttachment jobApplicationAttachment = items.get(position);
        Intrinsics.checkNotNullExpressionValue(jobApplicationAttachment, "items[position]");
        holder.bind(jobApplicationAttachment);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.job_application_attachment_item, parent, false
        );

        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(LayoutInflater.from(parent.context),\n                    R.layout.job_application_attachment_item, parent, false)");

        // The cast needs the binding inflated for job_application_attachment_item to be a
        // ProfileBaseBinding, or it throws ClassCastException.
        ProfileBaseBinding attachmentBinding = (ProfileBaseBinding) viewDataBinding;

        return new AttachmentViewHolder(attachmentBinding);
    }

    public final void setItems(List<JobApplicationAttachment> list) {
        // Copying keeps later changes to the caller's list from reaching the adapter, and a null
        // list clears all rows.
        this.items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // Redraws every row, since no per-item difference is computed.
        notifyDataSetChanged();
    }

    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        
        private final ProfileBaseBinding binding;

        public AttachmentViewHolder(ProfileBaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * A property that allows to read the binding for this item.
         */
        public final ProfileBaseBinding getBinding() {
            return binding;
        }

        /**
         * Binds the items detail to the layout.
         */
        public final void bind(JobApplicationAttachment jobApplicationAttachment) {
            Intrinsics.checkNotNullParameter(jobApplicationAttachment, "jobApplicationAttachment");
            binding.setProfile(jobApplicationAttachment);
            // A new handler is made on each bind, so it refers to the attachment that is now shown
            // in this row.
            binding.setState(new AttachmentToggleHandler(jobApplicationAttachment, JobApplicationAttachmentAdapter.this, this));
            // Applies the bindings at once, so a recycled row does not briefly show the previous
            // attachment.
            binding.executePendingBindings();
        }
    }
}
