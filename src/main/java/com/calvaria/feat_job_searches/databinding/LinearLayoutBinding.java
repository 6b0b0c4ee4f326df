/*
 * Binding for a bare LinearLayout container with no variables and nothing to bind: it only tracks
 * a dirty flag so the framework sees pending work after construction or invalidateAll, and
 * executeBindings simply clears it.
 */
package com.calvaria.feat_job_searches.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearLayoutBinding extends EmptyBinding {
  private static final SparseIntArray VIEWS_ID_MAP = null;

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  // views
  private final LinearLayout container;

  public LinearLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // One slot, holding the root LinearLayout at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_ID_MAP));
  }
  private LinearLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 makes hasPendingBindings report true until the next executeBindings.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on data, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
// dirty flag
private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}
