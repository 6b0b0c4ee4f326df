/*
 * Declares the two views of a selectable filter row, a title and an icon, and the bindable
 * selectable item and toggle callback that ItemFilterBindingImpl binds to them.
 */
package com.calvaria.core.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.core.filter.ToggleCallback;
import com.calvaria.model.eligibility.SelectableItem;

public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected SelectableItem mItem;

  @Bindable
  protected ToggleCallback mFilter;

  /**
   * Takes titleView before iconView, the reverse of the field order; the subclass passes slots 3
   * and 2 in that order.
   */
  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable SelectableItem item);

  public abstract void setFilter(@Nullable ToggleCallback filter);
}
