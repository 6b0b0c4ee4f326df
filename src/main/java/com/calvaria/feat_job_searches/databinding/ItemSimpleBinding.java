/*
 * Binds a single-label row to an OnClearAllListener so that a tap on the label calls
 * onDeleteAllClick. The constructor maps the root frame and the label, creates an
 * ItemClickListener and marks everything dirty. setItem stores the listener and requests a rebind,
 * and executeBindings attaches the click listener only when the full-rebind bit is set. The click
 * handler reads item at click time, so replacing the listener needs no rebind for taps to reach
 * the new one. Setters and executeBindings share dirtyFlags, and every read and write of it
 * happens while synchronized on this object.
 */
package com.calvaria.feat_job_searches.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_searches.SearchBindings;
import com.calvaria.feat_job_searches.listeners.ItemClickListener;
import com.calvaria.feat_job_searches.view.OnClearAllListener;

public class ItemSimpleBinding extends ItemBinding implements ItemClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS_ID_MAP = null;

  // views
  private final FrameLayout frame;
  // listeners
  private final View.OnClickListener clickListener;

  public ItemSimpleBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: index 0 is the root FrameLayout and index 1 is the label, with no includes or
    // id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_ID_MAP));
  }
  private ItemSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ItemClickListener(this, 1);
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
        // Bit 0x2 means a full rebind, which is what wires the click listener; setItem only raises
        // 0x1.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public void setItem(OnClearAllListener Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SearchBindings.searchItem);
        super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // localize variables for thread safety
    OnClearAllListener item = this.item;
    if (item != null) {
        item.onDeleteAllClick();
    }
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.label.setOnClickListener(clickListener);
        }
    }
// dirty flag
private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false so the caller knows nothing was applied.
        if (SearchBindings.searchItem == variableId) {
            setItem((OnClearAllListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
