/*
 * Binds one job row: a root LinearLayout, an image view for the logo and two TextViews for title
 * and location. Setters store a value, set its dirty bit and request a rebind. executeBindings
 * later takes and clears the bits under the object lock, and redraws only for a new job or a full
 * rebind. Taps on the root go through onClick to the current listener.
 */
package com.calvaria.feat_organization_profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.calvaria.feat_organization_profile.BR;
import com.calvaria.ui.binding.BindingAdapters;

public class JobItemBindingImpl extends JobItemBinding implements View.OnClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // one flag per variable in declaration order, then 0x4L for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public JobItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of views mapBindings gathers into the array, indexed 0 to 3 as the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private JobItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The binding itself is the root's click listener, so taps are forwarded in onClick and
        // not wired in executeBindings.
        this.mboundView0.setOnClickListener(this);
        // Replaces the all-ones starting flags with the full-rebind bit 0x4 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the listener bit 0x2 that executeBindings
            // never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.job == variableId) {
            setJob((com.calvaria.model.job.JobPreview) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvaria.feat_organization_profile.old.model.OnJobClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setJob(com.calvaria.model.job.JobPreview job) {
        this.mJob = job;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.job);
        super.requestRebind();
    }

    @Override
    public void setListener(com.calvaria.feat_organization_profile.old.model.OnJobClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter called during this pass sets fresh bits for
            // the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        com.calvaria.model.job.JobPreview job = this.mJob;
        String logo = null;
        String title = null;
        String location = null;
        // 0x5 is the job bit 0x1 plus the full-rebind bit 0x4, so a listener-only change (flags
        // 0x2) gives 0x2 & 0x5 = 0 and leaves the views untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            if (job != null) {
                logo = job.getAvatar();
                title = job.getTitle();
                location = job.getLocation() == null ? null : job.getLocation().getName();
            }
            // With a null job all three values stay null and are still handed to the adapters, so
            // the previous row content is overwritten.
            BindingAdapters.loadImage(this.mboundView1, logo);
            TextViewBindingAdapter.setText(this.mboundView2, title);
            TextViewBindingAdapter.setText(this.mboundView3, location);
        }
    }

    @Override
    public void onClick(View view) {
        // The listener and job are read at click time, so later setters take effect without a
        // rebind, and the job passed on may be null.
        com.calvaria.feat_organization_profile.old.model.OnJobClickListener listener = this.mListener;
        if (listener != null) {
            listener.onJobClick(this.mJob);
        }
    }
}
