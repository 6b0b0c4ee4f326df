/*
 * Abstract base for the welcome activity binding. It keeps the listener variable and exposes the
 * layout's eight views as public final fields, while ActivityWelcomeBinding supplies the views and
 * implements setListener.
 */
package com.calvaria.feat_welcome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_welcome.WelcomeActionListener;
import com.calvaria.ui.custom.DotsView;
import com.calvaria.ui.custom.view_pager.TimedViewPager;

public abstract class ActivityWelcomeBaseBinding extends ViewDataBinding {

  //region Variables
  protected WelcomeActionListener listener;

  public final ImageView logoImage;

  public final DotsView dotsIndicator;

  public final ImageView backgroundImage;

  public final ImageView overlayImage;

  //region Views
  public final Button continueButton;
  public final RelativeLayout rootLayout;
  public final TextView titleText;
  public final TimedViewPager viewPager;
  //endregion

  //endregion

  //region Constructors
  protected ActivityWelcomeBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoImage, DotsView dotsIndicator,
      ImageView backgroundImage, ImageView overlayImage, TextView titleText,
      TimedViewPager viewPager, Button continueButton, RelativeLayout rootLayout) {
    // The parameters run logoImage, dotsIndicator, backgroundImage, overlayImage, titleText,
    // viewPager, continueButton, rootLayout, which is not the field order; swapping two views of
    // the same type, such as the three ImageViews, would still compile and bind the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.dotsIndicator = dotsIndicator;
    this.backgroundImage = backgroundImage;
    this.overlayImage = overlayImage;
    this.continueButton = continueButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
  //endregion

  //region Abstract methods
  public abstract void setListener(WelcomeActionListener listener);
  //endregion
}
