/*
 * Shows the job list only when the load state reports success, and hands that state to an included
 * loading-state layout, which also gets its own callback and message. Setters flag a bit and
 * request a rebind; executeBindings snapshots the bits, updates the list and the child binding,
 * then runs the child's pending bindings in the same pass. The action button forwards taps to the
 * carousel listener's retry action. Pending-state checks and full refreshes are passed down to the
 * child as well.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_dashboard.BindingIds;
import com.calvaria.feat_job_dashboard.JobDashboardStringIds;
import com.calvaria.feat_job_dashboard.ViewIds;
import com.calvaria.feat_job_dashboard.clicks.PositionClickListener;
import com.calvaria.feat_job_dashboard.jobcarousel.JobCarouselListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class MySchoolJobsSectionBindingImpl extends MySchoolJobsSectionBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots; the root at index 0 includes the loading-state layout, whose binding lands in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"loading_state"},
                new int[]{3},
                new int[]{LayoutIds.loading_state});
        // The empty text and barrier are found by id, into slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.empty_text, 4);
        sViewsWithIds.put(ViewIds.barrier, 5);
    }

    private final View.OnClickListener mCallback1;
    /**
     * Child binding for the included loading layout; registered below as contained, so its rebind
     * requests are routed through this binding.
     */
    private final StatefulItemBaseBinding loadingStateBinding;
    /**
     * Bits: 0x1 jobListener, 0x2 action listener, 0x4 jobState, 0x8 full refresh.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public MySchoolJobsSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MySchoolJobsSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root, 1 button, 2 list, 3 included child, 4 empty text, 5 barrier.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.jobList.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.loadingStateBinding = (StatefulItemBaseBinding) bindings[3];
        setContainedBinding(this.loadingStateBinding);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setJobActionListener(@Nullable JobCarouselListener jobActionListener) {
        this.jobActionListener = jobActionListener;
        synchronized (this) {
            // No mask tests 0x2, so the new listener is used only by the next button tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }

    @Override
    public void setJobState(@Nullable Resource jobState) {
        this.jobState = jobState;
        synchronized (this) {
            // 0x4 & 0xc is nonzero, so a new state reaches both the list visibility and the child.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.jobState);
        super.requestRebind();
    }

    @Override
    public void setJobListener(@Nullable SingleActionListener jobListener) {
        this.jobListener = jobListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.jobListener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's unapplied changes count too, since this binding runs them in its own
        // executeBindings.
        if (loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh redraws the loading layout as well.
        loadingStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(int feed_item, android.view.View view) {
        // localize variables for thread safety
        // jobActionListener
        JobCarouselListener jobActionListener = this.jobActionListener;
        // jobActionListener != null
        boolean jobActionListenerJavaLangObjectNull = false;



        // A tap with no listener set is dropped.
        jobActionListenerJavaLangObjectNull = (jobActionListener) != (null);
        if (jobActionListenerJavaLangObjectNull) {





            jobActionListener.onErrorRetry();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so setters running mid-pass flag the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // jobListener
        com.calvaria.ui.image.SingleActionListener jobListener = this.jobListener;
        // jobState?.getStatus() == ResourceStatus.SUCCESS
        boolean jobStateGetStatusStatusSUCCESS = false;
        // jobState
        com.calvaria.model.state2.Resource jobState = this.jobState;



        // A null state or any status but SUCCESS gives false, so the list is gone for every other
        // status.
        if ((dirtyFlags & 0xcL) != 0) {



                // read jobState?.getStatus() == ResourceStatus.SUCCESS
                jobStateGetStatusStatusSUCCESS = (((jobState != null) ? jobState.getStatus() : null) == (com.calvaria.model.state2.ResourceStatus.SUCCESS));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            com.calvaria.ui.binding.BindingAdapters.setVisibleOrGone(this.jobList, jobStateGetStatusStatusSUCCESS);
            // The child receives the same state object, null included.
            this.loadingStateBinding.setState(jobState);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // 0x9 covers a new jobListener or a full refresh.
            this.loadingStateBinding.setCallback(jobListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The message is read from resources only on full refresh, so changes to other inputs
            // do not reload it.
            this.loadingStateBinding.setMessage(getRoot().getResources().getString(JobDashboardStringIds.loading_state_message));
            this.actionButton.setOnClickListener(mCallback1);
        }
        // Runs the child's pending bindings now, after its setters above, so its views match this
        // pass instead of a later one.
        executeBindingsOn(loadingStateBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The shared listener id maps to setJobActionListener; jobListener has its own id.
        if (BindingIds.listener == variableId) {
            setJobActionListener((JobCarouselListener) variable);
        }
        else if (BindingIds.jobState == variableId) {
            setJobState((Resource) variable);
        }
        else if (BindingIds.jobListener == variableId) {
            setJobListener((SingleActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
