/*
 * Exposes the views of a connection card and holds the variables its concrete subclass reads: a
 * connection request, a caption string, two action visibilities, a boxed selected flag and tab
 * callbacks. Only the views are assigned here; the protected variable fields start null.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.model.notification2.ConnectionRequest;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.callbacks.tabs.TabCallbacks;

public abstract class JobCardBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final androidx.constraintlayout.widget.Guideline guideline;

  public final ImageView icon;

  public final SimpleDraweeView photo;

  public final TextView headline;

  public final TextView subtitle;

  public final TextView detail;

  protected ConnectionRequest mJobItem;

  protected String mCaption;

  protected ViewVisibility mSecondaryAction;

  protected ViewVisibility mPrimaryAction;

  /**
   * Boxed so it can be null; JobCardBindingImpl unboxes it with safeUnbox, which treats null as
   * false.
   */
  protected Boolean mSelected;

  protected TabCallbacks mHandler;

  protected JobCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, androidx.constraintlayout.widget.Guideline guideline,
      ImageView icon, SimpleDraweeView photo, TextView headline, TextView subtitle, TextView detail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.guideline = guideline;
    this.icon = icon;
    this.photo = photo;
    this.headline = headline;
    this.subtitle = subtitle;
    this.detail = detail;
  }
}
