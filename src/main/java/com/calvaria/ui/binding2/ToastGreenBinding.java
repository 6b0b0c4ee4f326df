/*
 * Abstract data-binding base exposing a RelativeLayout and a title TextView as final fields, with
 * no bound variables. TitleBindingImpl extends it and supplies both views.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToastGreenBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final TextView titleText;

  protected ToastGreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
