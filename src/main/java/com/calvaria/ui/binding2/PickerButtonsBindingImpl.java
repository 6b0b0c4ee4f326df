/*
 * Connects the cancel and confirm buttons of a picker layout to a DatePickerListener. Each button
 * gets an IndexClickListener once, on a full refresh. onItemClick maps number 1 to cancel() and 2
 * to onConfirm() on whatever listener is stored when the tap happens. Setting the listener sets
 * bit 0x1, but the pass acts only on the full-refresh bit 0x2, because the buttons' click
 * listeners never change.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.ui.BR;
import com.calvaria.ui.ViewIds;
import com.calvaria.ui.dialog.DatePickerListener;
import com.calvaria.ui.listeners.indexed.IndexClickListener;

public class PickerButtonsBindingImpl extends PickerBinding implements IndexClickListener.ItemClickHandler {

    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;


    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * The pickers are found by id into slots 3 and 4. Slots 1 and 2 hold the cancel and confirm
     * buttons, and slot 0 holds the root layout.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.hourPicker, 3);
        sViewsWithIds.put(ViewIds.minutePicker, 4);
    }

    private final LinearLayout rootLayout;
    private final MaterialButton confirmButton;
    private final MaterialButton cancelButton;



    public PickerButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PickerButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.NumberPicker) bindings[3]
                , (android.widget.NumberPicker) bindings[4]
                );
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton = (MaterialButton) bindings[1];
        this.cancelButton.setTag(null);
        this.confirmButton = (MaterialButton) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        mCallback10 = new IndexClickListener(this, 1);
        mCallback11 = new IndexClickListener(this, 2);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPickerListener(DatePickerListener PickerListener) {
        this.mPickerListener = PickerListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pickerListener);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                // localize variables for thread safety
                DatePickerListener pickerListener = mPickerListener;
                if (pickerListener != null) {
                    pickerListener.onConfirm();
                }
            }
        } else {
            DatePickerListener pickerListener = mPickerListener;
            if (pickerListener != null) {
                pickerListener.cancel();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full refresh reattaches the click listeners.
        if ((dirtyFlags & 0x2L) != 0) {
                this.cancelButton.setOnClickListener(mCallback10);
                this.confirmButton.setOnClickListener(mCallback11);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.pickerListener == variableId) {
            setPickerListener((DatePickerListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
