/*
 * Holds a linear container and its label text view for a layout with no bound variables; the
 * constructor only stores the views it receives.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTitleBase extends ViewDataBinding {
  protected LinearTitleBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
  }

  public final LinearLayout container;

  public final TextView label;

}
