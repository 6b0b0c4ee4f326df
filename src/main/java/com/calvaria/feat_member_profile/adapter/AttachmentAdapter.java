/*
 * Shows Attachment items in a RecyclerView, each row inflated from profile_attachment_item and
 * bound through ProfileAvatarBinding. replaceItems copies the given list and redraws every row,
 * and onBindViewHolder hands each row's Attachment to its holder. A click on a row passes that
 * attachment to the shared AttachmentPicker. The picker's Boolean callback then switches the row's
 * ViewVisibility between showEmpty and hide.
 */
package com.calvaria.feat_member_profile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_member_profile.R;
import com.calvaria.feat_member_profile.databinding.ProfileAvatarBinding;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.model.profile3.Attachment;
import com.calvaria.model.state2.ViewVisibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {

    private final AttachmentPicker attachmentManager;
    /**
     * Replaced as a whole by replaceItems, never edited in place; it starts empty, so getItemCount
     * is zero until the first call.
     */
    private ArrayList<Attachment> items;

    public AttachmentAdapter(AttachmentPicker attachmentManager) {
        this.attachmentManager = attachmentManager;
        this.items = new ArrayList<>();
    }

    public final AttachmentPicker getAttachmentManager() {
        return attachmentManager;
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        Attachment attachment = items.get(position);
        holder.bind(attachment);
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.profile_attachment_item,
                parent,
                false
        );
        // The cast relies on the inflated layout's generated binding being ProfileAvatarBinding; a
        // layout with another binding class would throw ClassCastException here.
        ProfileAvatarBinding attachmentBinding = (ProfileAvatarBinding) binding;
        return new AttachmentViewHolder(attachmentBinding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void replaceItems(List<Attachment> attachments) {
        // Copying keeps later changes to the caller's list away from the adapter, and
        // notifyDataSetChanged redraws all rows because no diff is computed.
        this.items = new ArrayList<>(attachments);
        notifyDataSetChanged();
    }

    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {

        private final ProfileAvatarBinding binding;

        public AttachmentViewHolder(ProfileAvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ProfileAvatarBinding getBinding() {
            return binding;
        }

        public final void bind(Attachment attachment) {

            binding.setContact(attachment);
            binding.setClickHandler(new ActionListener() {
                @Override
                public void onAction() {
                    // The callback result picks the state for this holder's binding: true shows
                    // the empty state, false hides it.
                    getAttachmentManager().openAttachment(attachment, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean showEmpty) {
                            getBinding().setItem(showEmpty ? ViewVisibility.factory.showEmpty() : ViewVisibility.factory.hide());
                            return Unit.INSTANCE;
                        }
                    });
                }
            });

            // Every bind resets the row to hidden, so a recycled holder does not carry over the
            // previous attachment's visibility.
            binding.setItem(ViewVisibility.factory.hide());

            // Applies the pending bindings immediately, so the row shows the new attachment before
            // RecyclerView measures it.
            binding.executePendingBindings();
        }
    }

}
