/*
 * Base binding that exposes the app bar, its content container and the toolbar as final view
 * references, which a subclass constructor passes in after locating those views in the inflated
 * hierarchy.
 */
package com.calvaria.feat_company_directory.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding; ToolbarTitleBinding passes 0.
   */
  protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.toolbar = toolbar;
  }
}
