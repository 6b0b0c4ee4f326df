/*
 * Base binding for the auth layout. It exposes the toolbar and web view as final fields, which the
 * subclass constructor fills once from the mapped views.
 */
package com.calvaria.linkedin;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class LinkedInAuthBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public final WebView webView;

  protected LinkedInAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
