/*
 * Holds references to two FrameLayouts and a WebView for a layout with no bound variables;
 * WebContainerBindingImpl fills them from its bindings array.
 */
package com.calvaria.core.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WebContainerBinding extends ViewDataBinding {
  public final FrameLayout topFrame;

  public final FrameLayout bottomFrame;

  public final WebView webView;

  protected WebContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout topFrame, FrameLayout bottomFrame, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.webView = webView;
  }
}
