/*
 * Shows a message's attached files as a list, with each row bound through data binding to one
 * FileInfo. The owner supplies the files with setAttachments and must then notify the adapter
 * itself, because the setter swaps the list without notifying. Each bound row gets its item, a
 * text color chosen from the highlighted flag fixed at construction, and a click action that
 * passes that row's FileInfo to the openAttachment callback. The adapter keeps the caller's list
 * rather than a copy, so later changes to that list show up on the next bind.
 */
package com.calvaria.inbox.conversation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.R;
import com.calvaria.binding.ConversationItemBinding;
import com.calvaria.model.file.FileInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {
    /**
     * Starts empty, so getItemCount is zero until setAttachments is called.
     */
    private ArrayList<FileInfo> attachments;
    private final Context context;
    private final boolean highlighted;
    private final Function1<FileInfo, Unit> openAttachment;

    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        private final ConversationItemBinding binding;

        public AttachmentViewHolder(ConversationItemBinding conversationItemBinding) {
            super(conversationItemBinding.getRoot());
            this.binding = conversationItemBinding;
        }

        public final void bind(FileInfo fileInfo) {
            this.binding.setItem(fileInfo);
            // Highlighted attachments are drawn in black, the others in white
            this.binding.setColor(androidx.core.content.ContextCompat.getColor(AttachmentAdapter.this.getContext(), AttachmentAdapter.this.getHighlighted() ? R.color.black : R.color.white));
            // A new action is made on each bind and captures this row's FileInfo, so a recycled
            // holder never opens the file it showed before.
            this.binding.setViewModel(new AttachmentAction() {
                @Override
                public void onClick() {
                    AttachmentAdapter.this.getOpenAttachment().invoke(fileInfo);
                }
            });
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous file.
            this.binding.executePendingBindings();
        }
    }

    public AttachmentAdapter(Context context, boolean highlighted, Function1<? super FileInfo, Unit> openAttachment) {
        this.context = context;
        this.highlighted = highlighted;
        this.openAttachment = (Function1<FileInfo, Unit>)openAttachment;
        this.attachments = new ArrayList<>();
    }

    public final Context getContext() {
        return this.context;
    }

    public final Function1<FileInfo, Unit> getOpenAttachment() {
        return this.openAttachment;
    }

    public final boolean getHighlighted() {
        return this.highlighted;
    }

    @Override
    public int getItemCount() {
        return this.attachments.size();
    }

    @Override
    public void onBindViewHolder(AttachmentAdapter.AttachmentViewHolder attachmentViewHolder, int position) {
        FileInfo fileInfo = this.attachments.get(position);
        attachmentViewHolder.bind(fileInfo);
    }

    @Override
    public AttachmentAdapter.AttachmentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.message_attachment_item_layout, viewGroup, false);
        return new AttachmentViewHolder((ConversationItemBinding)binding);
    }

    public final void setAttachments(ArrayList<FileInfo> attachments) {
        this.attachments = attachments;
    }
}
