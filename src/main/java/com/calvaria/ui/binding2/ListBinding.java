/*
 * Exposes the icons, text views, rows and frames of a list row as public final fields set once
 * from the constructor. It declares no bound variables, so any content in these views is set by
 * code holding the binding.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout row1;

  public final TextView name;

  public final FrameLayout frame1;

  public final LinearLayout row2;

  public final ImageView badge;

  public final LinearLayout row3;

  public final TextView status;

  public final FrameLayout frame2;

  public final TextView label;

  public final TextView subtitle;

  /**
   * Parameter order follows the field order; ListBindingImpl passes the matching slots of its
   * resolved view array.
   */
  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout row1, TextView name, FrameLayout frame1, LinearLayout row2,
      ImageView badge, LinearLayout row3, TextView status, FrameLayout frame2, TextView label,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.row1 = row1;
    this.name = name;
    this.frame1 = frame1;
    this.row2 = row2;
    this.badge = badge;
    this.row3 = row3;
    this.status = status;
    this.frame2 = frame2;
    this.label = label;
    this.subtitle = subtitle;
  }
}
