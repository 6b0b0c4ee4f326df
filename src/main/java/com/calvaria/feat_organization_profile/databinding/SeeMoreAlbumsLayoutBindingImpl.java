/*
 * Binds one TextView whose text is the text variable and whose click calls the listener's
 * onSeeMore. Setters record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, and it rewrites the text only when the text
 * changed or everything is invalid. The listener is never written into the view: the view's click
 * listener is this object, which reads the current listener at click time.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.calvaria.feat_organization_profile.BR;
import com.calvaria.ui.binding.BindingAdapters;

public class SeeMoreAlbumsLayoutBindingImpl extends SeeMoreAlbumsBinding implements View.OnClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The layout's root view, found at index 0 of the mapped bindings.
     */
    private final android.widget.TextView mboundView0;
    // one flag per variable in declaration order, then 0x4L for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SeeMoreAlbumsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the single view of this layout into the array used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SeeMoreAlbumsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag on the bound view, and setRootTag then marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Wired once here. Later listener changes need no view update because onClick reads the
        // field.
        this.mboundView0.setOnClickListener(this);
        // Marks a full rebind so the first executeBindings writes the text.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown variable ids fall through to false, so the caller can tell the variable does not
        // belong to this layout.
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvaria.feat_organization_profile.old.info.albums.SeeMoreListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            // Bit 0x1 marks the text, and notifyPropertyChanged tells observers of the bindable
            // property before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setListener(com.calvaria.feat_organization_profile.old.info.albums.SeeMoreListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x2 marks the listener, but executeBindings tests for nothing with it, so a
            // listener-only change writes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the lock, so a flag set by a setter on another thread
        // lands either in this snapshot or stays set for the next pass, and is never lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 means text (0x1) or full rebind (0x4). For example, flags 0x2 after setListener give
        // 0x2 & 0x5 = 0 and skip the write, while 0x3 gives 0x1 and writes.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, this.text);
        }
    }

    @Override
    public void onClick(View view) {
        // Read into a local once so the null check and the call see the same listener. A tap with
        // no listener does nothing.
        com.calvaria.feat_organization_profile.old.info.albums.SeeMoreListener listener = this.listener;
        if (listener != null) {
            listener.onSeeMore();
        }
    }
}
