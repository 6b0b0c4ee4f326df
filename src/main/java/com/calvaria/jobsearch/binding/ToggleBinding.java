/*
 * Shows or hides two LinearLayout containers from two nullable flags. leftContainer's visibility
 * follows the negation of second through setVisibleOrInvisible, and rightContainer's follows first
 * through setVisibleOrGone. Setters set bit 0x1 (first) or 0x2 (second) and request a rebind, and
 * invalidateAll sets 0x4. executeBindings updates each container only when its own bit or 0x4 is
 * set.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.jobsearch.BindingVariables;
import com.calvaria.ui.binding.BindingAdapters;

public class ToggleBinding extends ToggleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout leftContainer;
    private final android.widget.LinearLayout rightContainer;

    public ToggleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 2-slot array, and the constructor casts slot 0 to leftContainer and
        // slot 1 to rightContainer.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFirst(Boolean newValue) {
        this.first = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.first);
        super.requestRebind();
    }

    @Override
    public void setSecond(Boolean newValue) {
        this.second = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.second);
        super.requestRebind();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // first
        java.lang.Boolean first = this.first;
        // second
        java.lang.Boolean second = this.second;
        // second, a null value read as false
        boolean secondBoolean = false;
        // first, a null value read as false
        boolean firstBoolean = (dirtyFlags & 0x5L) != 0 ? ViewDataBinding.safeUnbox(first) : false;
        // 0x6 is second or invalidate-all, and 0x5 is first or invalidate-all. Example: after
        // construction the flags are 0x4, so with first true and second null both containers get
        // true. A later setSecond(true) sets only 0x2 and updates leftContainer alone, passing
        // false.
        if ((dirtyFlags & 0x6L) != 0) {
            secondBoolean = ViewDataBinding.safeUnbox(second);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // A null second counts as false, so leftContainer is passed true until second is set
            // to true.
            BindingAdapters.setVisibleOrInvisible(this.leftContainer, !secondBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisibleOrGone(this.rightContainer, firstBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    private ToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.leftContainer = (android.widget.LinearLayout) bindings[0];
        this.leftContainer.setTag(null);
        this.rightContainer = (android.widget.LinearLayout) bindings[1];
        this.rightContainer.setTag(null);
        // Clears the tags mapBindings used to find both containers, and invalidateAll then makes
        // the first pass apply both flags.
        setRootTag(root);
        // invalidate target getters
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingVariable) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than first and second. A non-null, non-Boolean value for
        // either throws ClassCastException.
        if (BindingVariables.first == variableId) {
            setFirst((Boolean) variable);
        }
        else if (BindingVariables.second == variableId) {
            setSecond((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
