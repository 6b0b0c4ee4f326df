/*
 * Binds one filter row: the item's name goes to titleView, its selected flag shows or hides
 * iconView, and a click on the row calls onToggle on the current ToggleCallback. Setters mark
 * dirty bits and request a rebind. executeBindings applies only the updates those bits select, and
 * it attaches the single row listener on a full rebind.
 */
package com.calvaria.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.core.BR;
import com.calvaria.core.click.ClickListener;
import com.calvaria.core.filter.ToggleCallback;
import com.calvaria.model.eligibility.SelectableItem;
import com.calvaria.ui.binding.BindingAdapters;

public class ItemFilterBindingImpl extends ItemFilterBinding implements ClickListener.ItemClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 item, 0x2 filter, 0x4 full rebind. The mask starts as all ones until invalidateAll
   * sets it to 0x4.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  private final RelativeLayout itemLayout;

  @Nullable
  private final View.OnClickListener itemClickCallback;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[3]
      , (ImageView) bindings[2]
      );
    this.titleView.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.itemLayout = (RelativeLayout) bindings[1];
    this.itemLayout.setTag(null);
    this.iconView.setTag(null);
    setRootTag(root);
    // listeners
    itemClickCallback = new ClickListener(this, 1);
    // Sets the full-rebind bit so the first pass attaches the click listener and applies the item.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
  public void setItem(@Nullable SelectableItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setFilter(@Nullable ToggleCallback Filter) {
    this.mFilter = Filter;
    synchronized(this) {
      // No mask below tests bit 0x2; the callback is read from mFilter when the row is clicked.
      mDirtyFlags |= 0x2L;
    }
    // Notifies under BR.listener, the same id that setVariable routes to setFilter.
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calvaria.model.eligibility.SelectableItem item = mItem;
    java.lang.String itemName = null;
    boolean itemIsSelected = false;

    // Name and selection are read only here, at bind time. No fields are observed and
    // onFieldChange returns false, so a later change inside the same SelectableItem shows only
    // after setItem is called again or the binding is invalidated.
    if ((dirtyFlags & 0x5L) != 0) {
        // A null item leaves the name null and passes false for the icon.
        if (item != null) {
            // read item.name
            itemName = item.getName();
            // read item.selected
            itemIsSelected = item.isSelected();
        }
    }

    if ((dirtyFlags & 0x4L) != 0) {
      this.itemLayout.setOnClickListener(itemClickCallback);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, itemName);
      BindingAdapters.setVisibleOrGone(this.iconView, itemIsSelected);
    }
  }

  /**
   * There is only one listener, so sourceId is ignored; the callback is copied to a local before
   * the null check.
   */
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    boolean filterJavaLangObjectNull = false;
    com.calvaria.core.filter.ToggleCallback filter = mFilter;

    filterJavaLangObjectNull = (filter) != (null);
    if (filterJavaLangObjectNull) {
        filter.onToggle();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns false for any id other than BR.item and BR.listener.
    if (BR.item == variableId) {
      setItem((SelectableItem) variable);
    } else if (BR.listener == variableId) {
      setFilter((ToggleCallback) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
