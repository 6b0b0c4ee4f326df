/*
 * Declares the inbox activity binding: the fragment container and toolbar as public finals, and
 * the NavigationListener and Boolean flag that the concrete binding's setters store. The flag
 * drives the floating button's visibility, and the listener receives the button's clicks.
 */
package com.calvaria.feat_inbox.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_inbox.inbox.NavigationListener;

public abstract class InboxActivityBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final Toolbar toolbar;

  protected NavigationListener viewModel;

  protected Boolean flag;

  protected InboxActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(NavigationListener viewModel);

  public abstract void setFlag(Boolean flag);
}
