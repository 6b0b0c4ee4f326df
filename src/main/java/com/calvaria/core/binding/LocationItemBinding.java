/*
 * Declares the icon view of a place row, passed in through the constructor, together with the
 * bindable place and click handler that LocationItemBindingImpl binds.
 */
package com.calvaria.core.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.core.location.ItemClickListener;
import com.calvaria.model.location.Place;

public abstract class LocationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  /**
   * Only its name is read, at bind time.
   */
  @Bindable
  protected Place mPlace;

  @Bindable
  protected ItemClickListener mHandler;

  protected LocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setPlace(@Nullable Place place);

  public abstract void setHandler(@Nullable ItemClickListener handler);
}
