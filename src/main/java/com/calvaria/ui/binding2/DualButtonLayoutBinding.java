/*
 * Binds a RelativeLayout holding two buttons to a SaveChoiceListener: a tap on the first button
 * calls onSave and a tap on the second calls onDoNotSave. Each button has its own
 * IndexClickListener, built with index 1 or 2, and these indices match the cases in onItemClick.
 * Setters and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings attaches
 * both listeners only when bit 0x2 is set, which invalidateAll in the constructor provides. The
 * listener object is read from mPickerModel at tap time.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.ui.BindingVariables;
import com.calvaria.ui.dialog.SaveChoiceListener;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class DualButtonLayoutBinding extends PickerModelBinding implements IndexClickListener.ItemClickHandler {

    // views.
    private final RelativeLayout mRoot;
    private final MaterialButton mFirstButton;
    private final MaterialButton mSecondButton;

    /**
     * Both are null because there are no included layouts and no views found only by ID; all three
     * mapped views come from binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    // listeners.
    private final View.OnClickListener mSecondClickListener;
    private final View.OnClickListener mFirstClickListener;

    /**
     * The inherited mPickerModel field is written before bit 0x1 is set. No check in
     * executeBindings uses that bit, so this setter changes no view.
     */
    @Override
    public void setPickerModel(SaveChoiceListener pickerModel) {
        this.mPickerModel = pickerModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    public DualButtonLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The three slots hold the root layout and the first and second buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DualButtonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // views.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mFirstButton = (MaterialButton) bindings[1];
        this.mFirstButton.setTag(null);
        this.mSecondButton = (MaterialButton) bindings[2];
        this.mSecondButton.setTag(null);

        setRootTag(root);
        // listeners
        this.mSecondClickListener = new IndexClickListener(this, 2);
        this.mFirstClickListener = new IndexClickListener(this, 1);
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
                // Only the invalidate bit remains, which is enough for executeBindings to attach
                // both listeners.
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
        // Handles item(index) clicks.
        switch (position) {
        case 1: {
            // A local copy is null-checked. With no picker model set, the tap does nothing.
            SaveChoiceListener pickerModel = this.mPickerModel;
            boolean pickerModelJavaLangObjectNull = (pickerModel) != (null);
            if (pickerModelJavaLangObjectNull) {
                pickerModel.onSave();
            }
            break;
        }
        case 2: {
            SaveChoiceListener pickerModel = this.mPickerModel;
            boolean pickerModelJavaLangObjectNull = (pickerModel) != (null);
            if (pickerModelJavaLangObjectNull) {
                pickerModel.onDoNotSave();
            }
            break;
        }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared atomically, so bits set by a concurrent setter are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor the flags are 0x2, so both buttons get their listeners. A later
        // setPickerModel leaves 0x1, and 0x1 & 0x2 is 0, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mFirstButton.setOnClickListener(mFirstClickListener);
            this.mSecondButton.setOnClickListener(mSecondClickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): pickerModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingVariables.listener is accepted, and the value must be a SaveChoiceListener.
        // Other ids return false so the caller knows the value was not taken.
        if (BindingVariables.listener == variableId) {
            setPickerModel((SaveChoiceListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
