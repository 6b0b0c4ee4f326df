/*
 * Declares a binding with one bound string, which UrlBindingImpl's setter stores in mUrl and uses
 * to load an image.
 */
package com.calvaria.core.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UrlBinding extends ViewDataBinding {
  protected String mUrl;

  protected UrlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUrl(String url);
}
