/*
 * Handles a selection toggle for one attachment row. It flips the attachment's selected flag,
 * recounts the selected attachments across the adapter's whole list, reports that count through
 * the adapter's selection function and refreshes only this row's binding.
 */
package com.calvaria.feat_job_application;

import com.calvaria.model.job.JobApplicationAttachment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AttachmentToggleHandler implements AttachmentToggleListener {
    final JobApplicationAttachment attachment;
    final JobApplicationAttachmentAdapter adapter;
    final JobApplicationAttachmentAdapter.AttachmentViewHolder holder;

    AttachmentToggleHandler(JobApplicationAttachment attachment, JobApplicationAttachmentAdapter adapter, JobApplicationAttachmentAdapter.AttachmentViewHolder holder) {
        this.attachment = attachment;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onToggle() {
        attachment.setSelected(!attachment.getSelected());

        Function1<Integer, Unit> selected = adapter.getOnSelectionChanged();

        Iterable iterable = adapter.getItems();

        ArrayList destination = new ArrayList();
        // Every item is counted, so with three items of which one was already selected, selecting
        // a second reports 2.
        for(Object element : iterable) {
            if(((JobApplicationAttachment) element).getSelected()) {
                destination.add(element);
            }
        }

        selected.invoke(destination.size());
        // Rebinding the same attachment and calling executePendingBindings updates this row at
        // once instead of waiting for the next frame.
        holder.getBinding().setProfile(attachment);
        holder.getBinding().executePendingBindings();
    }
}
