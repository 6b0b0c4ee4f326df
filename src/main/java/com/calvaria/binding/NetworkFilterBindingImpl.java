/*
 * Concrete filter-bar binding with no variables and no expressions: it only locates the three
 * views and keeps the dirty-flag bookkeeping the framework expects.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.R;

public class NetworkFilterBindingImpl extends NetworkFilterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The two buttons are found by id into infos slots 1 and 2; the group, as root, takes slot
        // 0.
        sViewsWithIds.put(R.id.button_network, 1);
        sViewsWithIds.put(R.id.button_connections, 2);
    }

    private long mDirtyFlags = -1L;

    public NetworkFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NetworkFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] infos) {
        // The 0 means this binding registers no observables.
        super(bindingComponent, root
            , 0, (RadioButton) infos[2]
            , (RadioButton) infos[1], (RadioGroup) infos[0]
        );
        this.filterGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the flags so that hasPendingBindings turns
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // flag mapping
    // flag 0 (0x1L): null
    // flag mapping end

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports false.
        return false;
    }
}
