/*
 * Binds the link layout: setText and setListener each store a value, set a dirty bit and request a
 * rebind, and executeBindings applies the changes. The bits are 0x1 for the listener, 0x2 for the
 * text and 0x4 for a full rebind. The text goes into linkView, while a click on confirmView
 * reaches onItemClick, which calls onConfirm on whichever listener is current at click time.
 */
package com.calvaria.feat_terms_conditions.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_terms_conditions.ConfirmListener;
import com.calvaria.feat_terms_conditions.TermsBR;
import com.calvaria.feat_terms_conditions.ViewIds;
import com.calvaria.feat_terms_conditions.clicks.ClickListener;

public class TermsLinkBindingImpl extends AbstractTermsLinkBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // container has no binding tag, so it is found by id and lands at slot 3 of the four-slot
    // binding array.
    sViewsWithIds.put(ViewIds.container, 3);
  }

  private final RelativeLayout rootLayout;

  private final TextView confirmView;

  /**
   * Starts at -1, which the constructor's invalidateAll replaces with 0x4 before any pass runs.
   */
  private long dirtyFlags = -1L;

  private final View.OnClickListener confirmClickListener;

  public TermsLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TermsLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[3], (TextView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.confirmView = (TextView) bindings[2];
    this.confirmView.setTag(null);
    this.linkView.setTag(null);
    setRootTag(root);
    // listeners
    confirmClickListener = new ClickListener(this, 1);
    // invalidate all
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero from construction until the first pass, and again after each setter call.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies inside the text mask 0x6, so a full rebind also sets the text.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void setListener(ConfirmListener listener) {
      this.listener = listener;
      synchronized(this) {
          // Only bit 0x1 is set, and executeBindings makes no view change for it, since the
          // listener is read when the click happens.
          dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(TermsBR.listener);
      super.requestRebind();
  }
  @Override
  public void setText(SpannableString text) {
      this.text = text;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(TermsBR.text);
      super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View view) {
      // Every click source of this layout confirms
      com.calvaria.feat_terms_conditions.ConfirmListener listener = this.listener;
      // Defensive check of the existance of the callback we should run
      boolean listenerNotNull = listener != null;
      // With no listener set, a confirm click does nothing.
      if (listenerNotNull) {
          (listener).onConfirm();
      }
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock, so a setter that runs mid-pass leaves its bit for the
      // next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.CharSequence text = this.text;
    // Non-zero when the text changed (0x2) or on a full rebind (0x4); a listener-only change (0x1)
    // gives 0 and skips the text update.
    long textDirty = 0x6L & dirtyFlags;

        // The click listener is attached only on a full rebind, since it never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmView.setOnClickListener(confirmClickListener);
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.linkView, text);
        }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown variable id returns false and leaves all state as it is.
        boolean variableSet = true;
        if (TermsBR.listener == variableId) {
            setListener((ConfirmListener) variable);
        }
        else if (TermsBR.text == variableId) {
            setText((SpannableString) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
