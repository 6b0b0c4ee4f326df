/*
 * Binds the job types screen. Setters store a result resource, a toolbar-state listener and a done
 * listener. executeBindings passes the result and listener into an included loading_state binding
 * and hands the continue button true only for a successful result. Dirty bits are 0x1 for
 * toolbarState, 0x2 for jobType, 0x4 for result and 0x8 for a full refresh. The included binding
 * is checked, invalidated and executed along with this one, and a click on the button reaches
 * onDone through onItemClick.
 */
package com.calvaria.feat_career_preferences.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_career_preferences.BR;
import com.calvaria.feat_career_preferences.R;
import com.calvaria.feat_career_preferences.listeners.PositionClickListener;
import com.calvaria.feat_career_preferences.job_types.JobTypesDoneListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.image.SingleActionListener;

public class JobTypesBindingImpl extends JobTypesBinding implements PositionClickListener.OnPositionClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. The container at index 1 hosts the loading_state layout, whose
        // binding sits at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            1,
            new String[] {"loading_state"},
            new int[] {3},
            new int[] {com.calvaria.ui.R.layout.loading_state});
        // The title, list and toolbar are found by id at indices 4 to 6 and passed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.job_types_list, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    private final android.widget.FrameLayout loadingContainer;
    private final com.calvaria.ui.binding2.StatefulItemBaseBinding loadingState;
    private final com.google.android.material.button.MaterialButton continueButton;
    // listeners
    private final android.view.View.OnClickListener continueClickListener;

    public JobTypesBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private JobTypesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.calvaria.ui.custom.toolbars.WhiteToolbarWithClear) bindings[4]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.loadingContainer = (android.widget.FrameLayout) bindings[1];
        this.loadingContainer.setTag(null);
        this.loadingState = (com.calvaria.ui.binding2.StatefulItemBaseBinding) bindings[3];
        // Registering the included binding as a child routes its rebind requests through this
        // binding.
        setContainedBinding(this.loadingState);
        this.continueButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.continueButton.setTag(null);
        setRootTag(root);
        // listeners
        continueClickListener = new PositionClickListener(this, 1);
        // invalidate all to start values update
        invalidateAll();
    }

    @Override
    public void setResult(Resource result) {
        // Bit 0x4 is matched by the 0xc mask, which drives both the loading view's state and the
        // value given for the continue button.
        mResult = result;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    @Override
    public void setToolbarState(SingleActionListener toolbarState) {
        // Announced as BR.toolbarState. Bit 0x1 reaches only the 0x9 mask, which sets the loading
        // view's callback.
        mToolbarState = toolbarState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolbarState);
        super.requestRebind();
    }

    @Override
    public void setJobType(JobTypesDoneListener jobType) {
        // Bit 0x2 is in no mask, because onItemClick reads mJobType at tap time. It is announced
        // as BR.listener to match setVariable.
        mJobType = jobType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also returns true when only the included binding has pending changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in the 0x8, 0x9 and 0xc masks, so the next pass refreshes every value and
            // the child binding.
            mDirtyFlags = 0x8L;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // jobType != null
        boolean jobTypeJavaLangObjectNull = false;
        // jobType
        JobTypesDoneListener jobType = mJobType;


        // There is a single source id, so sourceId is not examined. A null done listener makes the
        // tap do nothing.
        jobTypeJavaLangObjectNull = (jobType) != (null);
        if (jobTypeJavaLangObjectNull) {




            jobType.onDone();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so setter calls made meanwhile are kept
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // toolbarState
        SingleActionListener toolbarState = mToolbarState;
        // result
        Resource result = mResult;
        // result.status == ResourceStatus.SUCCESS
        boolean resultStatusJavaLangObjectSUCCESS = false;

        // Example: with bit 0x4 set and a non-null result whose status is SUCCESS, the flag
        // becomes true. A null result gives a null status, which leaves it false.
        if ((dirtyFlags & 0xcL) != 0 && (((result) != (null)) ? result.getStatus() : null) == ResourceStatus.SUCCESS) {
            resultStatusJavaLangObjectSUCCESS = true;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.loadingState.setCallback(toolbarState);
        }
        // Only a full refresh attaches the continue listener and sets the loading message, since
        // neither depends on a variable.
        if ((dirtyFlags & 0x8L) != 0) {
            this.loadingState.setMessage(getRoot().getResources().getString(R.string.loading_message));
            this.continueButton.setOnClickListener(this.continueClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingState.setState(result);
            BindingAdapters.setVisibleOrGone(this.continueButton, resultStatusJavaLangObjectSUCCESS);
        }
        // Flushes the child's pending updates in this pass, so its state matches the result just
        // set.
        executeBindingsOn(this.loadingState);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the field count is 0, so this never requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false without touching any variable.
        boolean variableSet = true;
        if (BR.result == variableId) {
            setResult((Resource) variable);
        }
        else if (BR.toolbarState == variableId) {
            setToolbarState((SingleActionListener) variable);
        }
        else if (BR.listener == variableId) {
            setJobType((JobTypesDoneListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
