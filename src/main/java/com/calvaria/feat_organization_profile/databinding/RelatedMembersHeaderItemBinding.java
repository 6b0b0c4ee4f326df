/*
 * Shows a members count as plural text in one TextView. setCount stores the Integer and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock, then rewrites the text with the members_count plural when either bit is set.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_organization_profile.BR;
import com.calvaria.feat_organization_profile.Plurals;
import com.calvaria.ui.binding.BindingAdapters;

public class RelatedMembersHeaderItemBinding extends AbstractRelatedMembersHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final TextView countTextView;
    /**
     * Bit 0x1 means the count changed and 0x2 a full rebind; every access synchronizes on this.
     */
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public RelatedMembersHeaderItemBinding(
        DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private RelatedMembersHeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        // invalidateAll at the end of the constructor replaces this with just the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.countTextView = (TextView) views[0];
        this.countTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.membersCount);
        super.requestRebind();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing here while holding the lock means a setCount during the pass is kept for
            // the next pass rather than dropped.
            this.mDirtyFlags = 0;
        }
        int countValue = 0;
        Integer Count = this.count;
        long countFlags = dirtyFlags & 0x3L;
        if (countFlags != 0L) {
            // A null count unboxes to 0; for example, setCount(null) renders the plural text for
            // zero.
            countValue = ViewDataBinding.safeUnbox(Count);
        }
        if (countFlags != 0L) {
            BindingAdapters.setQuantityText(this.countTextView, Plurals.members_count, countValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids other than BR.membersCount return false; a non-Integer value fails the cast.
        boolean variableSet = true;
        if (BR.membersCount == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
