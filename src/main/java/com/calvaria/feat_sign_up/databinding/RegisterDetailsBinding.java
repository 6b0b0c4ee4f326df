/*
 * Declares the data-binding contract for a sign-up details form. It holds the form's input views,
 * layouts, newsletter checkbox and terms text, plus the values bound into them: names, email,
 * password, field errors, a status, and newsletter and terms flags. It also holds a SignUpListener
 * for callbacks. A subclass fills the view fields through the constructor and implements the
 * abstract setters, while the getters read the protected fields back, so each returns null until
 * something has stored a value there.
 */
package com.calvaria.feat_sign_up.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.feat_sign_up.register.signup.SignUpListener;
import com.calvaria.model.state2.ViewVisibility;

public abstract class RegisterDetailsBinding extends ViewDataBinding {

    public final TextInputEditText firstNameInput;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText lastNameInput;
    public final TextInputLayout lastNameLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final CheckBox newsletterCheckBox;
    public final TextView termsText;

    /**
     * Callback target for form actions; protected so an implementing subclass can read it when a
     * view event fires.
     */
    protected SignUpListener viewModel;
    protected String firstName;

    protected String lastName;

    protected String email;

    protected String password;

    protected SpannableString firstNameError;

    protected SpannableString lastNameError;

    protected ViewVisibility status;
    /**
     * Boxed Boolean, so null is possible alongside true and false, and callers of
     * getNewsletterOptIn must handle it.
     */
    protected Boolean newsletterOptIn;

    protected Boolean termsAccepted;

    /**
     * The subclass passes views it has already located in the inflated layout; localFieldCount is
     * forwarded to ViewDataBinding, which uses it to size its list of observed fields.
     */
    protected RegisterDetailsBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     TextInputEditText firstNameInput,
                                     TextInputLayout firstNameLayout,
                                     TextInputEditText lastNameInput,
                                     TextInputLayout lastNameLayout,
                                     TextInputEditText emailInput,
                                     TextInputLayout emailLayout,
                                     TextInputEditText passwordInput,
                                     TextInputLayout passwordLayout,
                                     CheckBox newsletterCheckBox,
                                     TextView termsText) {
        // The super call must come first, so the view fields can only be assigned after
        // ViewDataBinding is set up.
        super(bindingComponent, root, localFieldCount);

        // views
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.newsletterCheckBox = newsletterCheckBox;
        this.termsText = termsText;
    }

    /**
     * Implementations decide how each value reaches the views; the getters below see only what
     * ends up in the protected fields.
     */
    public abstract void setViewModel(SignUpListener viewModel);

    public abstract void setFirstName(String firstName);

    public abstract void setLastName(String lastName);

    public abstract void setEmail(String email);

    public abstract void setPassword(String password);

    public abstract void setFirstNameError(SpannableString error);

    public abstract void setLastNameError(SpannableString error);

    public abstract void setStatus(ViewVisibility status);

    public abstract void setNewsletterOptIn(Boolean optIn);

    public abstract void setTermsAccepted(Boolean termsAccepted);

    /**
     * Returns the stored field, not the current text of emailInput.
     */
    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPassword() {
        return password;
    }

    public Boolean getNewsletterOptIn() {
        return newsletterOptIn;
    }
}
