/*
 * Concrete binding for a coordinator layout that holds the app bar. It locates the root, toolbar,
 * app bar and container in the inflated views, passes three of them to AppBarBinding, and on a
 * full pass sets the toolbar title from a string resource. It declares no variables, so that title
 * is the only thing it ever binds.
 */
package com.calvaria.feat_company_directory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_company_directory.R;

public class ToolbarTitleBinding extends AppBarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // appBar and container have ids but no expressions and take slots 2 and 3; the toolbar in slot
    // 1 and the root in slot 0 are the bound views.
    sViewsWithIds.put(R.id.appBar, 2);
    sViewsWithIds.put(R.id.container, 3);
  }

  private final CoordinatorLayout mCoordinator;

  /**
   * A single bit, 0x1, means full invalidation; the constructor's invalidateAll replaces this
   * starting value.
   */
  private long mDirtyFlags = -1L;

  public ToolbarTitleBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: root, toolbar, app bar and container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ToolbarTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mCoordinator.setTag(null);
    // The toolbar is a bound view, so its tag is cleared after lookup like the root's.
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are registered, so there is never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll sets 0x1, so the title is read from resources and applied on full passes
    // only.
    if ((dirtyFlags & 0x1L) != 0) {
      this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.company_directory__title));
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
