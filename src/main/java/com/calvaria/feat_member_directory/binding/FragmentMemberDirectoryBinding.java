/*
 * Base binding for the directory layout. It holds the layout's ViewPager for callers and declares
 * no variables. The subclass maps the pager from the inflated view.
 */
package com.calvaria.feat_member_directory.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentMemberDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  protected FragmentMemberDirectoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }
}
