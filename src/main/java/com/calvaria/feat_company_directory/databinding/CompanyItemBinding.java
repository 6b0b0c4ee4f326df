/*
 * Abstract binding for a company row. It exposes the logo, arrow, title and subtitle views and
 * holds five nullable variables: a Place, a DirectoryCallbacks handler, a description, and the
 * followed and notified flags. The concrete subclass implements the setters, and getters exist
 * only for the two flags.
 */
package com.calvaria.feat_company_directory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_company_directory.callbacks.DirectoryCallbacks;
import com.calvaria.model.location.Place;

public abstract class CompanyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView logo;

  /**
   * Set through setCompany; the subclass derives the row title text and its colour from it.
   */
  @Nullable
  protected Place company;

  @Nullable
  protected DirectoryCallbacks handler;

  @Nullable
  protected String description;

  @Nullable
  protected Boolean notified;

  @Nullable
  protected Boolean followed;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The parameter order is logo, title, subtitle, arrow, which differs from the field order; a
   * subclass must pass its views in exactly this order.
   */
  protected CompanyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, TextView title, TextView subtitle, ImageView arrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.title = title;
    this.subtitle = subtitle;
    this.arrow = arrow;
  }

  @Nullable
  public Boolean getNotified() {
    return notified;
  }

  @Nullable
  public Boolean getFollowed() {
    return followed;
  }

  public abstract void setNotified(@Nullable Boolean notified);

  public abstract void setHandler(@Nullable DirectoryCallbacks handler);

  public abstract void setCompany(@Nullable Place company);

  public abstract void setDescription(@Nullable String description);

  public abstract void setFollowed(@Nullable Boolean followed);
}
