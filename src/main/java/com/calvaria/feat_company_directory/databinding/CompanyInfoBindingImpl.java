/*
 * Binds one TextView to the text and count variables. Each setter stores its value, sets a dirty
 * bit and requests a rebind, and executeBindings later consumes the bits so it updates only what
 * changed. The text is written into the view, and whether the count is non-zero is passed to
 * setVisibleOrGone for that same view.
 */
package com.calvaria.feat_company_directory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_company_directory.BR;
import com.calvaria.ui.binding.BindingAdapters;

public class CompanyInfoBindingImpl extends CompanyInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final TextView mTextView;

  /**
   * Dirty bits: 0x1 text, 0x2 count, 0x4 everything; the constructor's invalidateAll replaces this
   * starting value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public CompanyInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills one slot, the bound TextView found under root; no included layouts and no
    // id-only views are registered.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CompanyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mTextView = (android.widget.TextView) bindings[0];
    this.mTextView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first binding pass writes both the text and the visibility.
    invalidateAll();
  }

  @Override
  public void setCount(@Nullable Integer count) {
    this.count = count;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable String text) {
    this.text = text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.text);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are registered (local field count 0), so there is never a field change
    // to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are copied and cleared under the lock, so a setter that runs while views are being
    // updated marks a fresh pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = this.text;
    Integer count = this.count;

    // Mask 0x6 covers a count change or a full invalidation; safeUnbox turns a null count into 0.
    // For example, count 3 gives true, while count 0 or null gives false.
    boolean countNotZero = (dirtyFlags & 0x6L) != 0 && ViewDataBinding.safeUnbox(count) != 0;
    // Mask 0x5 is a text change or full invalidation, so setting only the count leaves the text
    // untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTextView, text);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapters.setVisibleOrGone(this.mTextView, countNotZero);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter and returns false for ids this layout does not
        // declare; a value of the wrong type fails at the cast.
        if (BR.count == variableId) {
            setCount((Integer) variable);
        }
        else if (BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
