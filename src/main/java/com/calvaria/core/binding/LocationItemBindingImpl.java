/*
 * Binds one place row: the place's name is written to nameView, and a click on the row calls
 * onClick on the current ItemClickListener. Setters mark dirty bits and request a rebind.
 * executeBindings applies the name on a place change or a full rebind, and it attaches the row
 * listener only on a full rebind.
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
import com.calvaria.core.ViewIds;
import com.calvaria.core.click.ClickListener;
import com.calvaria.core.location.ItemClickListener;
import com.calvaria.model.location.Place;

public class LocationItemBindingImpl extends LocationItemBinding implements ClickListener.ItemClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 handler, 0x2 place, 0x4 full rebind, the reverse of the item and filter bit order in
   * ItemFilterBindingImpl.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  private final RelativeLayout itemLayout;

  @NonNull
  private final TextView nameView;

  @Nullable
  private final View.OnClickListener itemClickCallback;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The icon has no binding expression, so it is found by view id and stored in slot 3, which
    // the constructor casts to iconView.
    sViewsWithIds.put(ViewIds.locationIcon, 3);
  }

  public LocationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LocationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[3]
      );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.itemLayout = (RelativeLayout) bindings[1];
    this.itemLayout.setTag(null);
    this.nameView = (TextView) bindings[2];
    this.nameView.setTag(null);
    setRootTag(root);
    // listeners
    itemClickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x4 is enough because both update masks in executeBindings include it.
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
  public void setPlace(@Nullable Place Place) {
    this.mPlace = Place;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.place);
    super.requestRebind();
  }
  @Override
  public void setHandler(@Nullable ItemClickListener Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // No mask tests bit 0x1; mHandler is read when the row is clicked.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    // Notifies under BR.listener, the id that setVariable maps to setHandler.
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
    com.calvaria.model.location.Place place = mPlace;
    java.lang.String placeName = null;

    // 0x6 covers a place change or a full rebind, and a null place writes a null name. The name is
    // read once per pass, so changes inside the same Place show only after setPlace runs again.
    if ((dirtyFlags & 0x6L) != 0) {
        if (place != null) {
            placeName = place.getName();
        }
    }

    if ((dirtyFlags & 0x4L) != 0) {
      this.itemLayout.setOnClickListener(itemClickCallback);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, placeName);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    boolean handlerJavaLangObjectNull = false;
    // There is only one listener, so sourceId is not checked. The handler is copied to a local
    // before the null check, so a concurrent setHandler(null) cannot cause a call on null.
    com.calvaria.core.location.ItemClickListener handler = mHandler;

    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {
        handler.onClick();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns false for any id other than BR.place and BR.listener.
    if (BR.place == variableId) {
      setPlace((Place) variable);
    } else if (BR.listener == variableId) {
      setHandler((ItemClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
