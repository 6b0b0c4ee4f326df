/*
 * Resolves the views of a web container layout that has no bound values. topFrame and webView are
 * found by id into slots 1 and 2, and bottomFrame comes from slot 0. executeBindings only clears
 * the dirty flag, so a rebind never changes a view.
 */
package com.calvaria.core.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.core.ViewIds;

public class WebContainerBindingImpl extends WebContainerBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.topFrame, 1);
    sViewsWithIds.put(ViewIds.webView, 2);
  }

  private long mDirtyFlags = -1L;

  public WebContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WebContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (android.webkit.WebView) bindings[2]
        );
    this.bottomFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 only marks a pending pass, so hasPendingBindings reports true until executeBindings
      // runs.
      mDirtyFlags = 1;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables, so every id is rejected.
    return false;
  }
}
