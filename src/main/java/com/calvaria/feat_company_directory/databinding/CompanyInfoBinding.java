/*
 * Abstract binding for a layout with two nullable variables, a text and a count; it only holds
 * them, and a concrete subclass implements the setters that update the views.
 */
package com.calvaria.feat_company_directory.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CompanyInfoBinding extends ViewDataBinding {
  @Nullable
  protected String text;

  @Nullable
  protected Integer count;

  protected CompanyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setText(@Nullable String text);
}
