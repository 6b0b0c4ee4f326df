/*
 * Declares the binding shape for a layout with one MaterialButton. The button is fixed at
 * construction, and the text is stored for a subclass to apply through setText.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBaseBinding extends ViewDataBinding {
  public final MaterialButton button;

  protected String text;

  protected ActionButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setText(String text);
}
