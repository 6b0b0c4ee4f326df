/*
 * Binds the prompt layout to a PromptListener, routing its two buttons to onAccept and onDismiss.
 * Construction maps six views, creates PositionClickListener callbacks numbered 1 and 2, and calls
 * invalidateAll so the first binding pass attaches them to the buttons. onItemClick reads mItem at
 * click time, so setItem only has to store the listener. mDirtyFlags is read and written only
 * inside synchronized blocks.
 */
package com.calvaria.feat_job_application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_application.BR;
import com.calvaria.feat_job_application.ViewIds;
import com.calvaria.feat_job_application.dialog.PromptListener;
import com.calvaria.feat_job_application.listeners.PositionClickListener;

public class ApplicationDetailBindingImpl extends ApplicationDetailBinding implements PositionClickListener.ItemClickHandler {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-bound views fill slots 3, 4 and 5; slots 0, 1 and 2 are the root and the two buttons.
        sViewsWithIds.put(ViewIds.leftIcon, 3);
        sViewsWithIds.put(ViewIds.titleText, 4);
        sViewsWithIds.put(ViewIds.rightIcon, 5);
    }

    private final RelativeLayout mboundView0;
    private final MaterialButton mboundView1;
    private final MaterialButton mboundView2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * 0x1 means a new listener was set and 0x2 a full invalidation; -1 marks everything dirty
     * until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ApplicationDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ApplicationDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The local field count is 0 because no observable fields are watched, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, view, 0
                , (ImageView) objects[3]
                , (ImageView) objects[5]
                , (TextView) objects[4]
        );
        this.mboundView0 = (RelativeLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialButton) objects[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialButton) objects[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        // The number given to each callback comes back as pos in onItemClick.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(PromptListener item) {
        this.mItem = item;
        synchronized (this) {
            // Setting a listener only flags 0x1; executeBindings ignores that bit, since clicks
            // read mItem directly.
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
            // Overwrites rather than ORs, leaving only the invalidation bit set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int pos, View v) {
        // pos 1 comes from the first button and triggers onAccept; pos 2 from the second and
        // triggers onDismiss.
        switch (pos) {
            case 1: {
                // localize variables for thread safety
                // state
                PromptListener state = mItem;
                // state != null
                if ((state != null)) {
                    // listener callback
                    state.onAccept();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // state
                PromptListener state = mItem;
                // state != null
                if ((state != null)) {
                    // listener callback
                    state.onDismiss();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets setters racing with this pass set bits for the next
            // one.
            this.mDirtyFlags = 0;
        }
        // True after construction or any invalidateAll, so click listeners are reattached then and
        // not on listener changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.state is handled; setVariable returns false for other ids.
        if (BR.state == variableId) {
            setItem((PromptListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
