/*
 * Binds heading to a single TextView that is the layout root. setHeading marks bit 0x1 and
 * requests a rebind, and executeBindings writes the text when that bit or the invalidate-all bit
 * 0x2 is set.
 */
package com.calvaria.feat_saved_job_search_alert.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_saved_job_search_alert.BR;

public class SearchAlertTitleBindingImpl extends SearchAlertTitleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No view needs an id lookup, because the only bound view is the root in slot 0 of the one-slot
   * array.
   */
  private static final SparseIntArray sViewsWithIds = null;
  private final TextView mboundView0;
  /**
   * Starts fully dirty; the constructor's invalidateAll replaces this with 0x2, so the first pass
   * writes the heading even when it is null.
   */
  private long mDirtyFlags = -1L;

  public SearchAlertTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private SearchAlertTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setHeading(String Heading) {
    this.heading = Heading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.heading);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock means a setHeading during binding triggers a fresh pass
    // rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String heading = this.heading;

    // Mask 0x3 covers both a heading change and invalidate-all.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView0, heading);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves the state untouched and returns false.
        if (BR.heading == variableId) {
            setHeading((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
