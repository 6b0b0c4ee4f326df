/*
 * Holds the listener and the list view shared by the companies binding, leaving setItem to the
 * subclass, which must also set its own dirty bits and request a rebind.
 */
package com.calvaria.feat_onboarding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_onboarding.modals.companies.CompaniesModalListener;

public abstract class CompaniesBindingBase extends ViewDataBinding {
  /**
   * Read by the subclass at click time, so whatever value is stored here when a click arrives is
   * the one called.
   */
  protected CompaniesModalListener item;

  @NonNull
  public final RecyclerView list;

  protected CompaniesBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setItem(@Nullable CompaniesModalListener item);
}
