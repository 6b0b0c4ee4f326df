/*
 * Declares two nullable Boolean values, first and second, that a subclass applies to its views
 * through the abstract setters.
 */
package com.calvaria.jobsearch.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBaseBinding extends ViewDataBinding {
  protected Boolean second;

  protected Boolean first;

  protected ToggleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFirst(Boolean first);

  public abstract void setSecond(Boolean second);
}
