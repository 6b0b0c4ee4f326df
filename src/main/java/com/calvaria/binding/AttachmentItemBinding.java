/*
 * Shows a FileInfo's title in a label and forwards clicks on the badge to an
 * AttachmentClickHandler. Setters store the value, set a dirty bit and request a rebind, and
 * executeBindings then applies only what changed. Clicks go through a ClickListener that calls
 * onItemClick with id 1. That method reads the handler at click time, so a handler set after
 * binding is still used.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.R;
import com.calvaria.attachments.AttachmentClickHandler;
import com.calvaria.listener.ClickListener;
import com.calvaria.model.file.FileInfo;

public class AttachmentItemBinding extends AttachmentIconBinding implements ClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, into slot 3; the root, badge and label come from slots 0,
        // 1 and 2.
        sViewsWithIds.put(R.id.icon_attachment, 3);
    }

    /**
     * Bits: 0x1 handler, 0x2 attachment, 0x4 full rebind. The constructor's invalidateAll call
     * sets 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mContainer;
    @NonNull
    private final TextView mLabel;
    /**
     * Created once in the constructor and reused on every full rebind, so rebinding never
     * allocates a new listener.
     */
    @Nullable
    private final View.OnClickListener mClickHandler;

    public AttachmentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AttachmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
        );
        this.badgeView.setTag(null);
        this.mContainer = (android.widget.RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mLabel = (android.widget.TextView) bindings[2];
        this.mLabel.setTag(null);
        setRootTag(root);
        // listeners
        mClickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAttachment(@Nullable FileInfo Attachment) {
        this.mAttachment = Attachment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers using the same id that setVariable accepts for this variable.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable AttachmentClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // --------
        FileInfo Attachment = mAttachment;
        String AttachmentTitle = null;
        // Nonzero when the attachment changed (0x2) or on a full rebind (0x4). A null attachment
        // then sets the label to a null title.
        long attachmentValidate = dirtyFlags & 0x6L;
        if (attachmentValidate != 0 && Attachment != null) {
            AttachmentTitle = Attachment.getTitle();
        }
        // The listener is attached only on a full rebind, since the listener object never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.badgeView.setOnClickListener(mClickHandler);
        }
        if (attachmentValidate != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabel, AttachmentTitle);
        }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {

        AttachmentClickHandler Handler = mHandler;
        boolean Handlernull = false;

        // A click with no handler set does nothing.
        Handlernull = (Handler) != (null);
        if (Handlernull) {
            Handler.onClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id this binding does not own, telling the caller the variable was
        // not applied.
        if (31 == variableId) {
            setAttachment((FileInfo) variable);
        } else if (202 == variableId) {
            setHandler((AttachmentClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
