/*
 * Loads an image from a bound URL string into a SimpleDraweeView inside a FrameLayout. setUrl
 * stores the string, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings passes the current string to BindingAdapters.loadImage whenever either bit is
 * set.
 */
package com.calvaria.core.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.core.BR;
import com.calvaria.ui.binding.BindingAdapters;

public class UrlBindingImpl extends UrlBinding  {

  /**
   * Both are null, so mapBindings finds the two views by their layout tags only, into slots 0 and
   * 1.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.FrameLayout mboundView0;
  private final com.facebook.drawee.view.SimpleDraweeView mboundView1;

  private long mDirtyFlags = -1L;

  public UrlBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private UrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // executeBindings treats the full-refresh bit 0x2 like a URL change, so the first pass calls
      // loadImage even if setUrl was never called, passing null.
      mDirtyFlags = 2;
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
  public void setUrl(String Url) {
    this.mUrl = Url;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.url);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Zeroing the flags under the lock lets a setUrl call made during this pass schedule another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String url = mUrl;

    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.loadImage(this.mboundView1, url);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false, and a value that is not a String throws ClassCastException.
    if (BR.url == variableId) {
      setUrl((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
