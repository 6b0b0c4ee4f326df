/*
 * Holds an icon and two text views for one row, plus a SelectionCallback item that a concrete
 * subclass stores through setItem and binds into those views.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.callbacks.dialog.SelectionCallback;

public abstract class ImageTextTaggedBase extends ViewDataBinding {
  protected ImageTextTaggedBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public final ImageView icon;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Stays null until setItem is called.
   */
  protected SelectionCallback item;

  public abstract void setItem(SelectionCallback item);

}
