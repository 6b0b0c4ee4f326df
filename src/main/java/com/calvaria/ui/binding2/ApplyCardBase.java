/*
 * Holds the view references and bound variables shared by apply-card bindings. The constructor
 * receives each view already found in the inflated layout and keeps it in a public final field. A
 * concrete subclass such as ApplyCardBinding implements the three abstract setters, which store
 * the callback, the visibility model and the company preview into the protected fields and
 * schedule a rebind.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.calvaria.model.company.CompanyPreview;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.callbacks.pager.PagerCallbacks;

public abstract class ApplyCardBase extends ViewDataBinding {
  protected ApplyCardBase(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, ConstraintLayout cardLayout, TextView titleView, TextView subtitleView,
      Guideline guideline, SimpleDraweeView logo, MaterialButton actionButton) {
    // _localFieldCount is the number of observable fields the subclass tracks; ApplyCardBinding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cardLayout = cardLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.guideline = guideline;
    this.logo = logo;
    this.actionButton = actionButton;
  }

  public final SimpleDraweeView avatar;

  public final ConstraintLayout cardLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final Guideline guideline;

  public final SimpleDraweeView logo;

  public final MaterialButton actionButton;

  /**
   * Read when a click arrives rather than at bind time, so it may still be null then; the subclass
   * ignores the click in that case.
   */
  protected PagerCallbacks listener;

  protected ViewVisibility viewModel;

  protected CompanyPreview item;

  public abstract void setListener(PagerCallbacks listener);

  public abstract void setViewModel(ViewVisibility viewModel);

  public abstract void setItem(CompanyPreview item);

}
