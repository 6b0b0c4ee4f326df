/*
 * Binds a layout whose root FrameLayout holds a RelativeLayout container and a label TextView,
 * passing those two views to SubtitleBinding's constructor. It declares no variables: setVariable
 * refuses every id and executeBindings only clears the dirty flags. Binding this layout therefore
 * sets no view values, and its work is limited to mapping views and clearing the root's tag.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.ViewIds;

public class FrameLabelBinding extends SubtitleBinding  {

    // views.
    private final FrameLayout mRoot;

    /**
     * The container and label are found by ID in slots 1 and 2. Slot 0, the root, is found by its
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public FrameLabelBinding(DataBindingComponent bindingComponent, View root) {
        // The array has three slots: the root, the container and the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FrameLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (TextView) bindings[2]);
        // views.
        this.mRoot = (FrameLayout) bindings[0];
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. hasPendingBindings reports true until executeBindings
                // clears it.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply. Clearing the flags is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container, 1);
        sViewsWithIds.put(ViewIds.label, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }
}
