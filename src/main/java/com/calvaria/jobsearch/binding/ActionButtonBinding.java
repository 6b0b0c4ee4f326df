/*
 * Binds a String to the text of one MaterialButton using the data binding library's dirty-flag
 * scheme. setText stores the value, marks bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the bits and pushes the text to the button when bit 0x1 (text) or 0x2
 * (invalidate all) is set. The constructor maps the single view, clears its tag and calls
 * invalidateAll, so the first pass applies the text even when it is null.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.jobsearch.BindingVariables;

public class ActionButtonBinding extends ActionButtonBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array from the root, and index 0 is the button handed to
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void setText(String newValue) {
        // The field is written before the bit is set, so the bind pass that sees the bit reads the
        // new value.
        this.text = newValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.text);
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
            mDirtyFlags = 0x2L;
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
        // text
        java.lang.String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.button, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[0]
            );
        this.button.setTag(null);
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
        if (BindingVariables.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
