/*
 * Declares the data-binding contract for a sign-in form. It exposes the email field and its
 * layout, the password layout and two buttons, and holds a SignInCallbacks target, a
 * ViewVisibility status and the email and password values. RegisterFormBindingImpl supplies the
 * views and implements the setters, and getEmail and getPassword return what those setters stored.
 */
package com.calvaria.feat_sign_up.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.feat_sign_up.register.signin.SignInCallbacks;
import com.calvaria.model.state2.ViewVisibility;

public abstract class RegisterFormBinding extends ViewDataBinding {

    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final MaterialButton submitButton;
    public final MaterialButton cancelButton;
    public final TextInputLayout passwordLayout;

    /**
     * RegisterFormBindingImpl reads this at click time, so replacing it affects the next click
     * without a view update.
     */
    protected SignInCallbacks viewModel;
    protected ViewVisibility status;
    protected String email;

    protected String password;

    /**
     * The views arrive already cast from the layout's bindings array by the implementing class.
     */
    protected RegisterFormBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  TextInputEditText emailInput,
                                  TextInputLayout emailLayout,
                                  MaterialButton submitButton,
                                  MaterialButton cancelButton,
                                  TextInputLayout passwordLayout) {
        super(bindingComponent, root, localFieldCount);

        // views
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.passwordLayout = passwordLayout;
    }

    public abstract void setViewModel(SignInCallbacks viewModel);

    public abstract void setStatus(ViewVisibility status);

    public abstract void setEmail(String email);

    public abstract void setPassword(String password);

    /**
     * In RegisterFormBindingImpl, a text watcher calls setEmail after each edit, so this tracks
     * the typed text once the watcher is attached.
     */
    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
