/*
 * Binds a layout that has a LinearLayout root and a label but no variables. It finds both views
 * and tracks only a dirty flag, and each binding pass just clears that flag.
 */
package com.calvaria.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.R;

public class LinearTitleBinding extends LinearTitleBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The label is found by id at slot 1; the root container is slot 0.
    sViewsWithIds.put(R.id.label, 1);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used. It marks a pass as owed, so hasPendingBindings reports true
        // until executeBindings clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // Binding Implementation
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = -1L;
  public LinearTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 2 is the size of the bindings array: one slot for the container and one for the label.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LinearTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }
}
