/*
 * Binds a layout whose root FrameLayout wraps a RelativeLayout container and a label TextView. It
 * hands those two views to LabelLayoutBindingBase, whose public container and label fields expose
 * them. It has no variables: setVariable accepts nothing and executeBindings only resets the dirty
 * flags. All of its work is mapping the three views and clearing the root's binding tag.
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

public class LabelFrameBinding extends LabelLayoutBindingBase {

    // views.
    private final FrameLayout mRoot;

    /**
     * sIncludes is null since there are no included layouts. sViewsWithIds puts the container and
     * label, found by ID, into slots 1 and 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public LabelFrameBinding(DataBindingComponent bindingComponent, View root) {
        // The array has three slots, and slot 0 is the tagged root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LabelFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the base's container and slot 2 its label, matching the base parameter
        // order.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (TextView) bindings[2]);
        // views.
        this.mRoot = (FrameLayout) bindings[0];
        // The container and label carry no binding tag, so only the root's tag is cleared.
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
                // Bit 0x1 is the only flag. It keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means there are no observable fields, so false is always
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no values to apply. Resetting the flags is the only effect.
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
        // No variable ids exist, so false tells the caller the value was not used.
        return false;
    }
}
