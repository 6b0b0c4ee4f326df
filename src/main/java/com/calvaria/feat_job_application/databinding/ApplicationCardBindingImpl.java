/*
 * Binds the card layout to an ApplyConfirmListener so that its two buttons call onAccept and
 * onDismiss. The constructor maps the layout's views into a six-slot array, wraps both buttons in
 * PositionClickListener instances tagged 1 and 2, and calls invalidateAll so the first
 * executeBindings attaches them. Clicks arrive in onItemClick, which reads mItem at click time, so
 * replacing the listener through setItem or setVariable needs no reattachment. mDirtyFlags is
 * shared between setters and executeBindings under the object's monitor.
 */
package com.calvaria.feat_job_application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_application.BR;
import com.calvaria.feat_job_application.ViewIds;
import com.calvaria.feat_job_application.dialog.ApplyConfirmListener;
import com.calvaria.feat_job_application.listeners.PositionClickListener;

public class ApplicationCardBindingImpl extends ApplicationCardBinding implements PositionClickListener.ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 3 to 5 of the bindings array; slots 0 to 2 hold the root
        // and the two buttons, which are located by tag instead.
        sViewsWithIds.put(ViewIds.leftIcon, 3);
        sViewsWithIds.put(ViewIds.titleText, 4);
        sViewsWithIds.put(ViewIds.rightIcon, 5);
    }

    private final RelativeLayout mboundView0;
    private final MaterialButton mboundView1;
    private final MaterialButton mboundView2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation; the start value of -1 sets every
     * bit until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ApplicationCardBindingImpl(DataBindingComponent object, View view) {
        // The 6 is the size of the array that mapBindings fills; the indexes used below must stay
        // under it.
        this(object, view, mapBindings(object, view, 6, sIncludes, sViewsWithIds));
    }

    private ApplicationCardBindingImpl(DataBindingComponent object, View view, Object[] objects) {
        super(object, view, 0, (ImageView) objects[3], (ImageView) objects[5], (TextView) objects[4]);
        this.mboundView0 = (RelativeLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialButton) objects[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialButton) objects[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        // The numbers 1 and 2 are passed back to onItemClick to tell the accept button from the
        // dismiss button.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Without this, bit 0x2 would never be set and executeBindings would never attach the
        // click listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(ApplyConfirmListener item) {
        this.mItem = item;
        synchronized (this) {
            // Only 0x1 is set, and executeBindings tests only 0x2, so a new item schedules a pass
            // that changes no view; the callbacks pick up the new item when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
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
            // Assignment, not OR, so any pending 0x1 bit is cleared and only the full-invalidation
            // bit remains.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Callback 1 is the first button (accept) and callback 2 the second (dismiss); any other
        // number is ignored.
        switch (callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                // item
                ApplyConfirmListener javaLangObjectNull2 = mItem;
                // item != null
                boolean javaLangObjectNull = false;


                // item != null
                javaLangObjectNull = (javaLangObjectNull2) != (null);
                // With no item set, the click is swallowed instead of throwing.
                if (javaLangObjectNull) {


                    // item.onAccept()
                    javaLangObjectNull2.onAccept();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                ApplyConfirmListener javaLangObjectNull1 = mItem;
                // item != null
                boolean javaLangObjectNull = false;


                // item != null
                javaLangObjectNull = (javaLangObjectNull1) != (null);
                if (javaLangObjectNull) {


                    // item.onDismiss()
                    javaLangObjectNull1.onDismiss();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so a setter running during binding
            // marks a fresh pass rather than being lost.
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidation; an item change alone does not reach this
        // branch.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This layout's only variable uses the id BR.state; any other id returns false so the
        // caller knows it was not applied.
        if (BR.state == variableId) {
            setItem((ApplyConfirmListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
