/*
 * Abstract data-binding base for a row with an icon and a label. It exposes the row's
 * RelativeLayout, TextView and ImageView as final fields and has no bound variables.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView labelText;

  public final RelativeLayout rootLayout;

  protected ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView labelText, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.iconView = iconView;
  }
}
