/*
 * Holds an icon and two text views for one row, plus a LoadCallback item that a concrete subclass
 * stores through setItem and binds into those views.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.ui.callbacks.dialog.LoadCallback;

public abstract class ImageTextBase extends ViewDataBinding {
  protected ImageTextBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleView, TextView subtitleView) {
    // The views arrive already found in the inflated layout and are kept in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public final ImageView icon;

  public final TextView titleView;

  public final TextView subtitleView;

  protected LoadCallback item;

  public abstract void setItem(LoadCallback item);

}
