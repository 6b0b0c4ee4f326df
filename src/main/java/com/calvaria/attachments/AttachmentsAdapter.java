/*
 * Shows a list of FileInfo attachments in a RecyclerView, one row per file, each row inflated from
 * a data-binding layout. When a row's handler fires, the removeAttachment callback receives that
 * row's file. setItems swaps in the caller's list and redraws every row. The adapter keeps that
 * same list object, so later edits to it appear only after another notify call.
 */
package com.calvaria.attachments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.binding.AttachmentIconBinding;
import com.calvaria.model.file.FileInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.ArrayList;

public final class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.ViewHolder> {
    /**
     * Receives the FileInfo of the tapped row; the adapter never removes that item from items
     * itself.
     */
    private final Function1<FileInfo, Unit> removeAttachment;
    private ArrayList<FileInfo> items;

    public AttachmentsAdapter(Function1<? super FileInfo, Unit> removeAttachment) {
        Intrinsics.checkNotNullParameter(removeAttachment, "removeAttachment");
        // The unchecked cast only narrows the wildcard, since the adapter only ever passes
        // FileInfo values to this function.
        this.removeAttachment = (Function1<FileInfo, Unit>) removeAttachment;
        items = new ArrayList<>();
    }

    @Override
    public AttachmentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AttachmentIconBinding binding =
                (AttachmentIconBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.new_message_attachment_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding,
                "inflate(LayoutInflater.from(parent.context),\n                    R.layout.new_message_attachment_item, parent, false)");
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AttachmentsAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView supplies a position from 0 to getItemCount() - 1.
        FileInfo fileInfo = items.get(position);
        Intrinsics.checkNotNullExpressionValue(fileInfo, "items[position]");
        holder.bind(fileInfo);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setItems(ArrayList<FileInfo> files) {
        Intrinsics.checkNotNullParameter(files, "files");
        // The caller's list is stored, not copied.
        items = files;

        // No finer change information is known, so every row is rebound.
        notifyDataSetChanged();
    }

    public final ArrayList<FileInfo> getItems() {
        return items;
    }

    public final Function1<FileInfo, Unit> getRemoveAttachment() {
        return removeAttachment;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final AttachmentIconBinding binding;

        public ViewHolder(AttachmentIconBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(AttachmentsAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(FileInfo file) {
            Intrinsics.checkNotNullParameter(file, "file");
            binding.setAttachment(file);
            // A fresh handler is built on each bind to capture this file, so a recycled holder
            // removes its current file and not an earlier one.
            binding.setHandler(new AttachmentClickHandler() {
                @Override
                public void onClick() {
                    AttachmentsAdapter.this.getRemoveAttachment().invoke(file);
                }
            });

            // Applies the bindings immediately rather than on the next frame, so the row already
            // shows the new file when it is laid out.
            binding.executePendingBindings();
        }
    }
}
