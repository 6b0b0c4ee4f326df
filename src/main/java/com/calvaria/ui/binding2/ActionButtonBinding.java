/*
 * Abstract data-binding base for a layout with one MaterialButton. It exposes that button and
 * keeps the SingleActionListener that subclasses receive through setActionListener.
 */
package com.calvaria.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.ui.image.SingleActionListener;

public abstract class ActionButtonBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  protected SingleActionListener mActionListener;

  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setActionListener(SingleActionListener actionListener);
}
