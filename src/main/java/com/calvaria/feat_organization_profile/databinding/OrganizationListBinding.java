/*
 * Binds a layout that holds one RecyclerView and has no variables. setVariable always declines,
 * and executeBindings only clears the dirty flag, so a rebind updates no view.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class OrganizationListBinding extends AbstractRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings.
     */
    private long mDirtyFlags;

    public OrganizationListBinding(final DataBindingComponent bindingComp, final View root) {
        // mapBindings fills one slot with no id table, and the private constructor takes the
        // RecyclerView from slot 0.
        this(bindingComp, root, ViewDataBinding.mapBindings(bindingComp, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
            mDirtyFlags = 0L;
        }
    }

    private OrganizationListBinding(final DataBindingComponent bindingComp, final View root, final Object[] values) {
        super(bindingComp, root, 0, (RecyclerView) values[0]);
        // -1 is overwritten by invalidateAll below, which requests the first pass.
        mDirtyFlags = -1L;
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // No included layouts and no views mapped by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }
}
