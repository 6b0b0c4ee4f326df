/*
 * Binds a layout whose only resolved view is its root LinearLayout, with no variables and no id
 * lookups. The single-slot array from mapBindings holds the root at slot 0. The 0x1 bit set by
 * invalidateAll only marks one empty pass, and executeBindings then clears it.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContainerBinding extends LinearBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Null because no child view is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds =
            null;

    // views
    private final LinearLayout rootLayout;

    public LinearContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LinearContainerBinding(DataBindingComponent bindingComponent,
                                   View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings stays true from here until the next pass clears the bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, because the layout declares none.
        return false;
    }
}
