/*
 * Binds a layout whose inner LinearLayout forwards taps to the listener given through
 * setActionModel. The constructor captures the two views, wraps itself in a PositionClickListener
 * and calls invalidateAll, so the first executeBindings attaches that click listener. Later taps
 * reach onItemClick, which reads mActionModel at that moment and calls onLoadMore. setActionModel
 * only records the listener and marks bit 0x1, because no view shows it.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calvaria.feat_job_dashboard.BR;
import com.calvaria.feat_job_dashboard.clicks.PositionClickListener;
import com.calvaria.feat_job_dashboard.latest_jobs.RecentJobListListener;

public class JobDashboardActionBindingImpl extends JobDashboardActionBinding implements PositionClickListener.OnItemClickListener {
  // one bit per variable; 0x2 requests a full rebind
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.FrameLayout root;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public JobDashboardActionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 is the number of view slots; the private constructor reads slots 0 and 1 from the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  @Override
  public void setActionModel(@Nullable final RecentJobListListener ActionModel) {
    this.mActionModel = ActionModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.actionModel);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flags start at -1 (all bits set), so a binding is pending from construction until
        // executeBindings first clears them.
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings acts only
        // on 0x2 anyway.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    RecentJobListListener jobsListener1 = mActionModel;
    // With a null listener the tap does nothing.
    if (jobsListener1 != null) {
        jobsListener1.onLoadMore();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  private JobDashboardActionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.root = (android.widget.FrameLayout) bindings[0];
    this.root.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[1];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.actionModel == variableId) {
            setActionModel((RecentJobListListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
