/*
 * Binds the empty-state layout: a list shown only when the jobs resource reports SUCCESS, an
 * included loading state that gets that resource, and an action button whose tap calls onRefresh
 * on the action listener. Each setter ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings clears the flags under the lock and updates only the views whose mask is dirty,
 * with 0x8 meaning everything. The included loading-state binding is invalidated, checked and
 * executed together with this one.
 */
package com.calvaria.feat_job_dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calvaria.feat_job_dashboard.BR;
import com.calvaria.feat_job_dashboard.StringIds;
import com.calvaria.feat_job_dashboard.ViewIds;
import com.calvaria.feat_job_dashboard.clicks.PositionClickListener;
import com.calvaria.feat_job_dashboard.latest_jobs.RecentJobListListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class JobDashboardEmptyStateBindingImpl extends JobDashboardEmptyStateBinding implements PositionClickListener.OnItemClickListener {
  private static final@Nullable IncludedLayouts sIncludes;

  private static final@Nullable SparseIntArray sViewsWithIds;

  static {
    // There are six slots in all: the root at slot 0 holds the loading-state include at slot 3,
    // and the message view and barrier are found by id at slots 4 and 5.
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"loading_state"}, new int[] {3}, new int[] {LayoutIds.loading_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.messageView, 4);
    sViewsWithIds.put(ViewIds.barrier, 5);
  }

  // one bit per variable; 0x8 requests a full rebind
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  private final StatefulItemBaseBinding loadingState;

  @Nullable
  private final View.OnClickListener mCallback7;

  public JobDashboardEmptyStateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * Bits: location item 0x1, action model 0x2, resource 0x4, full rebind 0x8.
   */
  @Override
  public void setActionModel(@Nullable final RecentJobListListener ActionModel) {
    this.mActionModel = ActionModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.actionModel);
    super.requestRebind();
  }
  @Override
  public void setResource(@Nullable final Resource Resource) {
    this.mResource = Resource;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // The resource is published under the jobsResource id, which setVariable maps back to
    // setResource; setLocationItem likewise uses stateCallback.
    notifyPropertyChanged(BR.jobsResource);
    super.requestRebind();
  }
  @Override
  public void setLocationItem(@Nullable final SingleActionListener LocationItem) {
    this.mLocationItem = LocationItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.stateCallback);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The binding is pending if it has dirty bits of its own or the included loading state is
        // pending.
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
        // This replaces any single bits with the full-rebind bit, which every mask below includes.
        mDirtyFlags = 8L;
    }
    loadingState.invalidateAll();
    requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // The listener is read at tap time, and bit 0x2 is in no executeBindings mask, so setting it
    // changes no view; a null listener ignores the tap.
    RecentJobListListener emptyStateJobsListener1 = mActionModel;
    if (emptyStateJobsListener1 != null) {
        emptyStateJobsListener1.onRefresh();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SingleActionListener imageTextTaggedSingleClickListener = mLocationItem;
    Resource numbersResourceWrapper = mResource;
    // 0x9 is the location item or full rebind; 0xc is the resource or full rebind.
    long locationItemFlags = dirtyFlags & 0x9L;
    long resourceFlags = dirtyFlags & 0xcL;

    boolean numbersResourceWrapperResourceStatusSUCCESS = false;

    // For example, a resource with status LOADING sets bit 0x4 and fails this test, so the list is
    // hidden while the loading state still gets the resource; a null resource also hides the list.
    if (resourceFlags != 0
        && (numbersResourceWrapper != null ? numbersResourceWrapper.getStatus() : null) == ResourceStatus.SUCCESS) {
      numbersResourceWrapperResourceStatusSUCCESS = true;
    }
    if (resourceFlags != 0) {
      BindingAdapters.setVisibleOrGone(this.list, numbersResourceWrapperResourceStatusSUCCESS);
      this.loadingState.setState(numbersResourceWrapper);
    }
    if (locationItemFlags != 0) {
      this.loadingState.setCallback(imageTextTaggedSingleClickListener);
    }
    // The error message and the button listener depend on no variable, so they are set only on a
    // full rebind, which the constructor triggers.
    if ((dirtyFlags & 0x8L) != 0) {
      this.loadingState.setMessage(getRoot().getResources().getString(StringIds.unlock_jobs_error_message));
      this.actionButton.setOnClickListener(mCallback7);
    }
    // The include runs last so that the state, callback and message set above take effect in this
    // pass.
    executeBindingsOn(loadingState);
  }

  private JobDashboardEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots: 5 barrier, 2 list, 1 action button, 4 message view, in the base constructor's
    // parameter order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.list.setTag(null);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.loadingState = (StatefulItemBaseBinding) bindings[3];
    setContainedBinding(this.loadingState);
    this.actionButton.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback7 = new PositionClickListener(this, 1);
    // This runs after loadingState is assigned, since invalidateAll also invalidates it.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false; a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.actionModel == variableId) {
            setActionModel((RecentJobListListener) variable);
        }
        else if (BR.jobsResource == variableId) {
            setResource((Resource) variable);
        }
        else if (BR.stateCallback == variableId) {
            setLocationItem((SingleActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
