/*
 * Holds the state and views shared by option-row bindings: the click callback, the category and
 * the public container and label. The two setters are left to the subclass, which must also set
 * its own dirty bits.
 */
package com.calvaria.feat_onboarding.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_onboarding.options.OptionClickCallback;
import com.calvaria.model.onboarding.OnboardingCategory;

public abstract class OptionBindingBase extends ViewDataBinding {
  /**
   * Read by the subclass at click time rather than at bind time.
   */
  protected OptionClickCallback option;

  /**
   * Read during each bind pass to pick the icon and label.
   */
  protected OnboardingCategory category;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  protected OptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
  }

  public abstract void setOption(@Nullable OptionClickCallback option);

  public abstract void setCategory(@Nullable OnboardingCategory category);
}
