/*
 * Declares five nullable fields (four Boolean flags and a ProfileModalListener) and five abstract
 * setters for a binding with no view fields of its own. Subclasses store the values and trigger
 * their own rebinds.
 */
package com.calvaria.feat_onboarding.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_onboarding.profile_modal.ProfileModalListener;

public abstract class ToggleBindingBase extends ViewDataBinding {
  /**
   * A boxed Boolean, so null is a third state apart from true and false; code that reads it must
   * allow for null before unboxing.
   */
  protected Boolean visibleFlag;

  protected Boolean requiredFlag;

  protected Boolean selectedFlag;

  protected Boolean enabledFlag;

  protected ProfileModalListener step;

  /**
   * Keeps only the base ViewDataBinding setup; every view reference belongs to the subclass.
   */
  protected ToggleBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each setter takes a nullable Boolean, and nothing here fixes which field a setter writes.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setRequired(@Nullable Boolean required);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setStep(@Nullable ProfileModalListener step);
}
