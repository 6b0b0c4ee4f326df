/*
 * Holds an icon, a title and a subtitle view for a layout with no bound variables, so it declares
 * no setters; the constructor only stores the views it is given.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTwoTextBase extends ViewDataBinding {
  protected ImageTwoTextBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

}
