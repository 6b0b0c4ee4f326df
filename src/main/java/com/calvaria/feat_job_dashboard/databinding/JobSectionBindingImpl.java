/*
 * Wires taps on the section's inner content to the carousel listener's scroll-end action. The only
 * view work is attaching a fixed click handler during a full refresh; setting the listener just
 * records a dirty bit and asks for a rebind, and onItemClick reads whichever listener is current
 * when a tap arrives. A tap with no listener set is ignored.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_dashboard.BindingIds;
import com.calvaria.feat_job_dashboard.clicks.PositionClickListener;
import com.calvaria.feat_job_dashboard.jobcarousel.JobCarouselListener;

public class JobSectionBindingImpl extends JobSectionBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 listener, 0x2 full refresh; starts with every bit set until the constructor's
     * invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mRoot;
    @NonNull
    private final android.widget.LinearLayout sectionContent;

    public JobSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private JobSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Slot 0 is the root frame and slot 1 the inner linear layout that receives the taps.
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.sectionContent = (android.widget.LinearLayout) bindings[1];
        this.sectionContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable JobCarouselListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is tested by no block in executeBindings, so only later taps see the new
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.listener);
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
            // Overwrites the flags with 0x2, the bit that reattaches the click handler.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int feed_item, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        JobCarouselListener viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onScrollEnd();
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
            mDirtyFlags = 0;
        }

        // Example: after only setViewModel the flags are 0x1, and 0x1 & 0x2 is zero, so nothing is
        // touched; the handler was already attached in the first pass after construction.
        if ((dirtyFlags & 0x2L) != 0) {

            this.sectionContent.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.listener == variableId) {
            setViewModel((JobCarouselListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
