/*
 * Binds a LinearLayout with one button to a SingleActionListener, so a tap on the button calls
 * onTap on whichever listener is set at that moment. The constructor maps two views, passes the
 * button to ActionButtonBinding as actionButton, clears tags and calls invalidateAll.
 * executeBindings then attaches the click listener when it sees bit 0x2. setActionListener only
 * stores into the inherited mActionListener and sets bit 0x1, which executeBindings does not
 * check.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class SingleButtonLayoutBinding extends ActionButtonBinding implements IndexClickListener.ItemClickHandler {

    // views.
    private final LinearLayout mRoot;

    /**
     * Both are null: the root and the button are both found through binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    // listeners.
    private final View.OnClickListener mClickListener;

    /**
     * The inherited field is written before the bit is set, so a rebind sees the new listener. Bit
     * 0x1 triggers no work in executeBindings.
     */
    @Override
    public void setActionListener(SingleActionListener actionListener) {
        this.mActionListener = actionListener;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.actionListener);
        super.requestRebind();
    }

    public SingleButtonLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The array has two slots: the root layout and the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleButtonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the base's actionButton.
        super(bindingComponent, root, 0, (MaterialButton) bindings[1]);
        // views.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // The button is tagged, so its tag is cleared through the inherited field.
        this.actionButton.setTag(null);

        setRootTag(root);
        // listeners
        this.mClickListener = new IndexClickListener(this, 1);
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
                // Assigning leaves only 0x2, which is all executeBindings checks.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // A local copy is null-checked; with no listener set, the tap does nothing.
        SingleActionListener actionListener = this.mActionListener;
        boolean actionListenerJavaLangObjectNull = (actionListener) != (null);
        if (actionListenerJavaLangObjectNull) {
            actionListener.onTap();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a concurrent setter's bit survives
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor the flags are 0x2, so the listener is attached. A later
        // setActionListener leaves 0x1, and 0x1 & 0x2 is 0, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mClickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): actionListener
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This binding answers to BindingVariables.actionListener, not listener. Any other id
        // returns false.
        if (BindingVariables.actionListener == variableId) {
            setActionListener((SingleActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
