/*
 * Exposes an image and two text views of a list item and keeps a dismiss callback as its one bound
 * variable, assigned through the abstract setItem.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.callbacks.dialog.DismissCallback;

public abstract class ItemBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView title;

  public final TextView subtitle;

  /**
   * Callback run when the item is clicked in ItemBindingImpl; it may be null, in which case the
   * click does nothing.
   */
  protected DismissCallback mItem;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setItem(DismissCallback item);
}
