/*
 * Abstract binding for a buttons layout that exposes a primary button, a secondary button and a
 * caption. Subclasses implement the two setters, which store a SkipRegisterListener view model and
 * a ViewVisibility button model in the protected fields that bound expressions read.
 */
package com.calvaria.feat_member_registration_funnel.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_registration_funnel.skip.SkipRegisterListener;
import com.calvaria.model.state2.ViewVisibility;

public abstract class RegistrationButtonsBinding extends ViewDataBinding {

  protected ViewVisibility buttonModel;

  public final TextView caption;

  protected SkipRegisterListener viewModel;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  /**
   * The views come in the order primary button, secondary button, caption, and each is assigned to
   * its same-named field.
   */
  protected RegistrationButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.caption = caption;
  }

  public abstract void setViewModel(SkipRegisterListener viewModel);

  public abstract void setButtonModel(ViewVisibility buttonModel);

}
