/*
 * Abstract binding for a tabbed screen that exposes its coordinator layout, toolbar, tab strip and
 * view pager as public fields so callers can wire tabs to pages; it declares no variables.
 */
package com.calvaria.feat_job_searches.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class PagedTabsBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinator;

  public final ViewPager pager;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  /**
   * The four views arrive already resolved from the subclass's bindings array.
   */
  protected PagedTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, ViewPager pager, TabLayout tabs, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }
}
