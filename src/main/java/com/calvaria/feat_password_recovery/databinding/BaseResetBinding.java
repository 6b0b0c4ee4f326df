/*
 * Declares the views and bindable variables of the password-reset screen for data binding. The
 * constructor receives every view already located by a subclass and stores each one in a public
 * final field, so code holding the binding can reach the views directly. The presenter and the
 * visibility state sit in protected fields marked @Bindable. The abstract setters are where a
 * subclass stores those two values and schedules a rebind.
 */
package com.calvaria.feat_password_recovery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.feat_password_recovery.reset.PasswordResetNavigator;
import com.calvaria.model.state2.ViewVisibility;

public abstract class BaseResetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ImageView showPasswordIcon;

  @NonNull
  public final ImageView hidePasswordIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  /**
   * Holds the navigator given to setPresenter; ResetPasswordBinding reads it when a click arrives,
   * not during the binding pass.
   */
  @Bindable
  protected PasswordResetNavigator mResetPresenter;

  /**
   * Its status decides, on the next binding pass, which controls are enabled, clickable or shown,
   * and how opaque they are.
   */
  @Bindable
  protected ViewVisibility mState;

  protected BaseResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, TextInputEditText passwordInput,
      TextInputLayout passwordLayout, ImageView showPasswordIcon, ImageView hidePasswordIcon,
      ImageView backIcon, ImageView helpIcon, FrameLayout progressContainer,
      TextInputEditText confirmPasswordInput, TextInputLayout confirmPasswordLayout,
      TextView titleText, TextView subtitleText, TextView messageText) {
    // _localFieldCount is the number of observable fields the binding watches;
    // ResetPasswordBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.showPasswordIcon = showPasswordIcon;
    this.hidePasswordIcon = hidePasswordIcon;
    this.backIcon = backIcon;
    this.helpIcon = helpIcon;
    this.progressContainer = progressContainer;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
  }

  public abstract void setPresenter(@Nullable PasswordResetNavigator resetPresenter);

  public abstract void setState(@Nullable ViewVisibility state);
}
