/*
 * Shows a list of attachments in a RecyclerView, followed by one extra status row while the
 * attachment load is LOADING or ERROR. getItemCount and getItemViewType split positions into
 * attachment rows (type 1) and the status row (type 2), and onCreateViewHolder and
 * onBindViewHolder follow that split. setAttachments and setLoadingResource replace the adapter's
 * state and refresh every row. Opening an attachment goes to the AttachmentPicker. Deleting and
 * retrying are passed to callbacks given in the constructor, so the list stays unchanged until the
 * owner sets new attachments.
 */
package com.calvaria.feat_member_profile_edition.edit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_member_profile_edition.LayoutIds;
import com.calvaria.feat_member_profile_edition.binding.ItemBindingBase;
import com.calvaria.feat_member_profile_edition.binding.ProfileItemBindingBase;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.model.profile3.Attachment;
import com.calvaria.model.state2.LoadingResource;
import com.calvaria.model.state2.LoadingStatus;
import com.calvaria.model.state2.ViewVisibility;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion companion = new Companion(null);
    private final AttachmentPicker attachmentManager;
    private final Function1<Attachment, Unit> deleteAttachment;
    private final Function0<Unit> retryLoadingAttachment;
    /**
     * Private copy of the caller's list; positions 0 to size-1 map to it directly.
     */
    private ArrayList<Attachment> attachments = new ArrayList<>();
    /**
     * Current load status. Only LOADING and ERROR add the status row, and the loading row binds
     * whatever value is here at bind time.
     */
    private LoadingResource<? extends File> loadingResource = new LoadingResource<>(null, null, 3, null);

    public AttachmentAdapter(AttachmentPicker attachmentManager, Function1<? super Attachment, Unit> deleteAttachment, Function0<Unit> retryLoadingAttachment) {
        Intrinsics.checkNotNullParameter(attachmentManager, "attachmentManager");
        Intrinsics.checkNotNullParameter(deleteAttachment, "deleteAttachment");
        Intrinsics.checkNotNullParameter(retryLoadingAttachment, "retryLoadingAttachment");
        this.attachmentManager = attachmentManager;
        this.deleteAttachment = (Function1<Attachment, Unit>) deleteAttachment;
        this.retryLoadingAttachment = retryLoadingAttachment;
    }

    public final AttachmentPicker getAttachmentManager() {
        return this.attachmentManager;
    }

    public final Function1<Attachment, Unit> getDeleteAttachment() {
        return this.deleteAttachment;
    }

    public final Function0<Unit> getRetryLoadingAttachment() {
        return this.retryLoadingAttachment;
    }

    @Override
    public int getItemCount() {
        // For example, three attachments with status LOADING give 4 rows: positions 0 to 2 are
        // attachments and position 3 is the status row. With any other status the count stays at
        // 3.
        return this.attachments.size() + ((this.loadingResource.getStatus() == LoadingStatus.LOADING || this.loadingResource.getStatus() == LoadingStatus.ERROR) ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the last attachment index is treated as the status row. CollectionsKt.getLastIndex gives
        // that last index, for example 2 for three items and -1 for none.
        return (position < 0 || position > CollectionsKt.getLastIndex(this.attachments)) ? 2 : 1;
    }

    public final void setAttachments(List<Attachment> attachments) {
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        // Copying into a new ArrayList means later changes to the caller's list cannot shift
        // positions underneath the adapter. notifyDataSetChanged then rebinds everything, because
        // no finer change is computed.
        this.attachments = new ArrayList<>(attachments);
        notifyDataSetChanged();
    }

    public final void setLoadingResource(LoadingResource<? extends File> loadingResource) {
        Intrinsics.checkNotNullParameter(loadingResource, "loadingResource");
        this.loadingResource = loadingResource;
        // A full refresh is needed because the row count may gain or lose the status row.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // If the holder's class does not match the row type, the row is left unbound instead of
        // throwing.
        switch (getItemViewType(position)) {
            case 1:
                AttachmentViewHolder attachmentViewHolder = holder instanceof AttachmentViewHolder ? (AttachmentViewHolder) holder : null;
                if (attachmentViewHolder != null) {
                    Attachment attachment = this.attachments.get(position);
                    Intrinsics.checkNotNullExpressionValue(attachment, "items[position]");
                    attachmentViewHolder.bindAttachment(attachment);
                    return;
                }
                return;
            case 2:
                LoadingViewHolder loadingViewHolder = holder instanceof LoadingViewHolder ? (LoadingViewHolder) holder : null;
                if (loadingViewHolder != null) {
                    loadingViewHolder.bindLoading();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 1 inflates the attachment item, and every other type gets the loading item. The
        // casts require those layouts to produce these binding classes; otherwise they throw
        // ClassCastException.
        if (viewType == 1) {
            ViewDataBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.editAttachmentItem, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(LayoutInflater.from(parent.context),\n                        R.layout.edit_attachment_item, parent, false)");
            return new AttachmentViewHolder((ItemBindingBase) itemBinding);
        }
        ViewDataBinding loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.editAttachmentLoadingItem, parent, false);
        Intrinsics.checkNotNullExpressionValue(loadingBinding, "inflate(LayoutInflater.from(parent.context),\n                        R.layout.edit_attachment_loading_item, parent, false)");
        return new LoadingViewHolder((ProfileItemBindingBase) loadingBinding);
    }

    /**
     * Holder for the status row. It reads the adapter's loadingResource when bound rather than
     * keeping its own copy, so a rebind after setLoadingResource shows the new status.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        private final ProfileItemBindingBase binding;

        public LoadingViewHolder(ProfileItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bindLoading() {
            this.binding.setStatus(AttachmentAdapter.this.loadingResource);
            // Retry goes straight to the constructor's callback; the adapter does not change its
            // status itself.
            this.binding.setClickHandler(new RetryListener() {
                @Override
                public void retry() {
                    AttachmentAdapter.this.getRetryLoadingAttachment().invoke();
                }
            });
            // Applies the bindings now instead of on the next frame, so a reused row does not
            // briefly show its previous content.
            this.binding.executePendingBindings();
        }
    }

    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        private final ItemBindingBase binding;

        public AttachmentViewHolder(ItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemBindingBase getBinding() {
            return this.binding;
        }

        public final void bindAttachment(final Attachment attachment) {
            Intrinsics.checkNotNullParameter(attachment, "attachment");
            this.binding.setItem(attachment);
            // Each bind resets the state to hidden, so a reused holder does not keep the state it
            // showed for an earlier attachment.
            this.binding.setState(ViewVisibility.factory.hide());
            this.binding.setListener(new AttachmentItemListener() {
                @Override
                public void open() {
                    // Attachments without an id are opened from their local path
                    if (attachment.getId() == 0L) {
                        // The local path serves both as the File to open and as the second
                        // argument.
                        AttachmentAdapter.this.getAttachmentManager().openFile(new File(attachment.getPath()), attachment.getPath());
                    } else {
                        // Attachments with an id are opened through the picker, which reports
                        // loading through this callback: true shows the showEmpty state on this
                        // row, and false hides it again.
                        AttachmentAdapter.this.getAttachmentManager().openAttachment(attachment, new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean loading) {
                                AttachmentViewHolder.this.getBinding().setState(loading ? ViewVisibility.factory.showEmpty() : ViewVisibility.factory.hide());
                                return Unit.INSTANCE;
                            }
                        });
                    }
                }

                @Override
                public void delete() {
                    // This only reports the attachment; the row stays until the owner calls
                    // setAttachments with a new list.
                    AttachmentAdapter.this.getDeleteAttachment().invoke(attachment);
                }
            });
            this.binding.executePendingBindings();
        }
    }

    /**
     * Holds no members; the public constructor ignores its marker argument and calls the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
