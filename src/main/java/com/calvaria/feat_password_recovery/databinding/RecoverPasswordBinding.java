/*
 * Declares the email-entry screen's binding: two public view fields for the email input and its
 * layout, plus four bindable variables. Those variables are the typed email, the callback that
 * receives it, a visibility state and an action listener. Subclasses implement all four setters,
 * and only the email has a getter here.
 */
package com.calvaria.feat_password_recovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.feat_password_recovery.recover.EmailCallback;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.image.ActionListener;

public abstract class RecoverPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @Bindable
  protected String mEmail;

  @Bindable
  protected EmailCallback mViewModel;

  @Bindable
  protected ViewVisibility mState;

  @Bindable
  protected ActionListener mUiState;

  protected RecoverPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailInput, TextInputLayout emailLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
  }

  public abstract void setEmail(@Nullable String email);

  /**
   * Returns the email last stored through setEmail, whether it came from code or from the input
   * field's change listener; it is null until either happens.
   */
  @Nullable
  public String getEmail() {
    return mEmail;
  }

  public abstract void setViewModel(@Nullable EmailCallback viewModel);

  public abstract void setState(@Nullable ViewVisibility state);

  public abstract void setUiState(@Nullable ActionListener uiState);
}
