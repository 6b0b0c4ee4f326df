/*
 * Binds an events screen's list and an included loading layout to a Resource state and a listener.
 * Each setter stores its value, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears the bits and updates only the views that depend on them.
 * The included binding gets the state, the listener as its callback and a message string, then
 * runs its own bindings in the same pass.
 */
package com.calvaria.feat_events.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_events.BR;
import com.calvaria.feat_events.EventStrings;
import com.calvaria.feat_events.R;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;

public class ActivityEventsBindingImpl extends ActivityEventsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the five slots that mapBindings fills: root at 0, list at 1,
        // FrameLayout at 2, included binding at 3 and toolbar at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The loading_state layout is included inside the view at index 2, and its binding is
        // stored at index 3, which the constructor casts to StatefulItemBaseBinding.
        sIncludes.setIncludes(
            2
            , new String[] {"loading_state"}
            , new int[] {3}
            , new int[] {LayoutIds.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // 0x1: adapter, 0x2: state, 0x4: rebind everything
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final FrameLayout mboundView2;
    // included loading_state layout
    private final com.calvaria.ui.binding2.StatefulItemBaseBinding mboundView32;

    public ActivityEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.eventList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView32 = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[3];
        setContainedBinding(this.mboundView32);
        setRootTag(root);
        // This call must come after mboundView32 is assigned, because invalidateAll calls
        // mboundView32.invalidateAll(). It also replaces the initial all-ones flags with the
        // single rebind-everything bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // A dirty included layout counts as pending even when this binding's own flags are clear.
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        mboundView32.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }


    @Override
    public void setAdapter(com.calvaria.ui.image.SingleActionListener Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setState(com.calvaria.model.state2.Resource State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter called while views update
            // then sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvaria.ui.image.SingleActionListener adapter = null;
        java.lang.String stateStateGetString = null;
        com.calvaria.model.state2.Resource state = null;
        ResourceStatus stateStateGetStatus = null;
        boolean stateStatusSuccess = false;

        adapter = mAdapter;
        state = mState;

        // Mask 0x6 matches a state change or a full rebind. For example, after setState alone the
        // flags are 0x2, so the status is read and the list and included state update. Since 0x2 &
        // 0x5 and 0x2 & 0x4 are both zero, the callback and message stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null state leaves the status null, which is not SUCCESS, so the flag stays false.
            if (state != null) {
                // read state.getStatus()
                stateStateGetStatus = state.getStatus();
            }
            // the list is only shown once loading succeeded
            stateStatusSuccess = stateStateGetStatus == ResourceStatus.SUCCESS;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisibleOrGone(this.eventList, stateStatusSuccess);
            this.mboundView32.setState(state);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView32.setCallback(adapter);
        }
        // The message comes from a fixed resource, so it is loaded only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            stateStateGetString = this.getRoot().getResources().getString(EventStrings.loading_message);
            this.mboundView32.setMessage(stateStateGetString);
        }
        // This runs the included binding's pending work now, after its state, callback and message
        // have been set in this pass.
        ViewDataBinding.executeBindingsOn(this.mboundView32);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A value of the wrong type for a known id fails the cast
        // with ClassCastException.
        if (BR.adapter == variableId) {
            setAdapter((com.calvaria.ui.image.SingleActionListener) variable);
        }
        else if (BR.state == variableId) {
            setState((com.calvaria.model.state2.Resource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
