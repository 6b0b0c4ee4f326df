/*
 * Holds direct references to every view of a detail layout plus two bound variables, a job preview
 * model and a search-actions presenter. The constructor receives each view already resolved and
 * stores it in a public final field, so callers reach views without lookups. Concrete subclasses
 * supply setDetailModel and setPresenter, and getDetailModel simply reads back the protected model
 * field.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.model.job.JobPreview;
import com.calvaria.ui.callbacks.search.SearchActions;

/**
 * Abstract so that a concrete subclass resolves the views from an inflated root and decides how a
 * change to either variable turns into view updates.
 */
public abstract class DetailBinding extends ViewDataBinding {
  public final TextView title;

  public final SimpleDraweeView image;

  public final com.google.android.flexbox.FlexboxLayout flexLayout;

  public final LinearLayout row1;

  public final LinearLayout row2;

  public final androidx.constraintlayout.widget.Guideline guidelineStart;

  public final androidx.constraintlayout.widget.Guideline guidelineMiddle;

  public final androidx.constraintlayout.widget.Guideline guidelineEnd;

  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public final TextView subtitle;

  public final ImageView icon;

  public final LinearLayout row3;

  public final TextView caption;

  public final LinearLayout row4;

  public final ImageView iconSecond;

  public final LinearLayout row5;

  public final ImageView iconThird;

  public final com.google.android.material.textview.MaterialTextView bodyText;

  public final LinearLayout row6;

  public final FrameLayout frame;

  public final TextView dateText;

  public final ImageView iconFourth;

  public final LinearLayout row7;

  public final TextView timeText;

  public final android.widget.ImageButton closeButton;

  public final SimpleDraweeView avatar;

  public final TextView nameText;

  public final TextView ratingText;

  public final TextView priceText;

  public final ImageView badgeIcon;

  public final TextView footerText;

  /**
   * Read back unchanged by getDetailModel; it stays null until a subclass assigns it.
   */
  protected JobPreview mDetailModel;

  /**
   * Target for user actions on this layout; like the model it is written only by a subclass.
   */
  protected SearchActions mPresenter;

  /**
   * _localFieldCount goes straight to the base class; every other argument is a view stored in the
   * field of the same name.
   */
  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, SimpleDraweeView image,
      com.google.android.flexbox.FlexboxLayout flexLayout, LinearLayout row1, LinearLayout row2,
      androidx.constraintlayout.widget.Guideline guidelineStart,
      androidx.constraintlayout.widget.Guideline guidelineMiddle,
      androidx.constraintlayout.widget.Guideline guidelineEnd,
      androidx.constraintlayout.widget.ConstraintLayout container, TextView subtitle, ImageView icon,
      LinearLayout row3, TextView caption, LinearLayout row4, ImageView iconSecond,
      LinearLayout row5, ImageView iconThird, com.google.android.material.textview.MaterialTextView bodyText,
      LinearLayout row6, FrameLayout frame, TextView dateText, ImageView iconFourth,
      LinearLayout row7, TextView timeText, android.widget.ImageButton closeButton,
      SimpleDraweeView avatar, TextView nameText, TextView ratingText, TextView priceText,
      ImageView badgeIcon, TextView footerText) {
    // The base class records the binding component, root view and count of observed fields before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.image = image;
    this.flexLayout = flexLayout;
    this.row1 = row1;
    this.row2 = row2;
    this.guidelineStart = guidelineStart;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineEnd = guidelineEnd;
    this.container = container;
    this.subtitle = subtitle;
    this.icon = icon;
    this.row3 = row3;
    this.caption = caption;
    this.row4 = row4;
    this.iconSecond = iconSecond;
    this.row5 = row5;
    this.iconThird = iconThird;
    this.bodyText = bodyText;
    this.row6 = row6;
    this.frame = frame;
    this.dateText = dateText;
    this.iconFourth = iconFourth;
    this.row7 = row7;
    this.timeText = timeText;
    this.closeButton = closeButton;
    this.avatar = avatar;
    this.nameText = nameText;
    this.ratingText = ratingText;
    this.priceText = priceText;
    this.badgeIcon = badgeIcon;
    this.footerText = footerText;
  }

  public JobPreview getDetailModel() {
    return mDetailModel;
  }

  /**
   * Declared abstract so each layout variant decides how a new presenter is applied.
   */
  public abstract void setPresenter(SearchActions presenter);

  /**
   * Declared abstract so each layout variant decides how a new preview is applied to the views
   * above.
   */
  public abstract void setDetailModel(JobPreview detailModel);
}
