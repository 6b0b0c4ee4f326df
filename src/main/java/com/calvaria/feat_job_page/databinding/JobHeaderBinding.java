/*
 * Abstract binding for a header layout that exposes a back image, a share image and a title text
 * view. It takes a SpannableString title and description plus a JobEligibilityListener through
 * abstract setters that JobHeaderBindingImpl implements.
 */
package com.calvaria.feat_job_page.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_page.eligibility.JobEligibilityListener;

public abstract class JobHeaderBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final ImageView shareImage;

  public final TextView titleText;

  protected SpannableString title;

  protected SpannableString description;

  /**
   * Receives the header's button actions; the implementation reads it at click time, so it may be
   * set or replaced after binding.
   */
  protected JobEligibilityListener actionHandler;

  protected JobHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView shareImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.titleText = titleText;
  }

  public abstract void setDescription(SpannableString description);

  public abstract void setActionHandler(JobEligibilityListener actionHandler);

  public abstract void setTitle(SpannableString title);
}
