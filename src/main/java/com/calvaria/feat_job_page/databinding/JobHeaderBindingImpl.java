/*
 * Implements the header binding by locating eight views under the root, keeping the five not
 * exposed by id, and tracking pending work in a bitmask. Each setter stores its value, sets its
 * bit, notifies property observers and requests a rebind. executeBindings snapshots and clears the
 * mask, then pushes title and description into two text views and, only on a full invalidation,
 * wires the two buttons. Button clicks reach onItemClick with an id that selects onConfirm or
 * cancel on the current action handler.
 */
package com.calvaria.feat_job_page.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_job_page.JobBindingIds;
import com.calvaria.feat_job_page.JobViewIds;
import com.calvaria.feat_job_page.callbacks.click.ItemClickListener;
import com.calvaria.feat_job_page.eligibility.JobEligibilityListener;

public class JobHeaderBindingImpl extends JobHeaderBinding implements ItemClickListener.OnItemClick {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the three id-bearing views to slots 5 to 7 of the array mapBindings fills; slots 0 to 4
   * become mboundView0 to mboundView4.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(JobViewIds.backImage, 5);
    sViewsWithIds.put(JobViewIds.titleText, 6);
    sViewsWithIds.put(JobViewIds.shareImage, 7);
  }
  // views
  private final RelativeLayout mboundView0;
  private final TextView mboundView1;
  private final TextView mboundView2;
  private final MaterialButton mboundView3;
  private final MaterialButton mboundView4;
  /**
   * Built with id 1, attached to mboundView3 and routed by onItemClick to onConfirm; mCallback5
   * uses id 2 for mboundView4 and cancel.
   */
  private final View.OnClickListener mCallback6;
  private final View.OnClickListener mCallback5;

  /**
   * Bit 0x1 is title, 0x2 actionHandler, 0x4 description and 0x8 full invalidation. The 0x2 bit
   * drives no view update, since the handler is read at click time. The starting -1 is replaced by
   * 0x8 in the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public JobHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private JobHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.TextView) bindings[6]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new ItemClickListener(this, 1);
    mCallback5 = new ItemClickListener(this, 2);
    // Forces the first executeBindings to fill both texts and attach the click listeners, which
    // are set nowhere else.
    invalidateAll();
  }

    @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so there is never a field change to
    // react to.
    return false;
  }

  @Override
  public void setDescription(SpannableString Description) {
    this.description = Description;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(JobBindingIds.description);
    super.requestRebind();
  }

  @Override
  public void setActionHandler(JobEligibilityListener ActionHandler) {
    this.actionHandler = ActionHandler;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(JobBindingIds.actionHandler);
    super.requestRebind();
  }

  @Override
  public void setTitle(SpannableString Title) {
    this.title = Title;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(JobBindingIds.title);
    super.requestRebind();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(int id, View view) {
    switch(id) {
      case 1: {
        // Reads the field once into a local so a concurrent setActionHandler cannot null it
        // between check and call; with no handler the click is ignored.
        JobEligibilityListener actionHandler = this.actionHandler;
        boolean actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {
            actionHandler.onConfirm();
        }
        break;
      }
      case 2: {
        JobEligibilityListener actionHandler = this.actionHandler;
        boolean actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {
            actionHandler.cancel();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear happen together under the lock; a setter arriving afterwards sets its
        // bit again and schedules another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SpannableString titleJavaUtilMapGetTitle = title;
    SpannableString descriptionJavaUtilMapGetDescription = description;
    long dirtyFlagsV = dirtyFlags & 0xcL;

    // 0x9 means title or full invalidation. After setTitle alone the mask is 0x1, so 0x1 & 0x9
    // updates mboundView1, while 0x1 & 0xc is 0 and mboundView2 is skipped.
    if ((dirtyFlags & 0x9L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleJavaUtilMapGetTitle);
    }
    if (dirtyFlagsV != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, descriptionJavaUtilMapGetDescription);
    }
    // Listeners depend on no variable, so they are attached only on a full invalidation.
    if ((dirtyFlags & 0x8L) != 0) {
          this.mboundView3.setOnClickListener(mCallback6);
          this.mboundView4.setOnClickListener(mCallback5);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this binding does not declare; a known id with a wrongly typed
        // value throws ClassCastException at the cast.
        boolean variableSet = true;
        if (JobBindingIds.description == variableId) {
            setDescription((SpannableString) variable);
        }
        else if (JobBindingIds.actionHandler == variableId) {
            setActionHandler((JobEligibilityListener) variable);
        }
        else if (JobBindingIds.title == variableId) {
            setTitle((SpannableString) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
