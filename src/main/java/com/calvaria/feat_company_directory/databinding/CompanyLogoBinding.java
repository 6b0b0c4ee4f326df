/*
 * Abstract binding for a company card. It exposes the logo container and logo image view and holds
 * three nullable variables: a tagline, a Company and a CompanyItemActions presenter. The concrete
 * subclass implements their setters to update the views.
 */
package com.calvaria.feat_company_directory.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_company_directory.CompanyItemActions;
import com.calvaria.model.company.Company;

public abstract class CompanyLogoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SimpleDraweeView logo;

  @Nullable
  protected String tagline;

  @Nullable
  protected Company info;

  @Nullable
  protected CompanyItemActions presenter;

  /**
   * A subclass passes the container and the logo in this order after locating them in its inflated
   * views.
   */
  protected CompanyLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, SimpleDraweeView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.logo = logo;
  }

  public abstract void setInfo(@Nullable Company info);

  public abstract void setPresenter(@Nullable CompanyItemActions presenter);

  public abstract void setTagline(@Nullable String tagline);
}
