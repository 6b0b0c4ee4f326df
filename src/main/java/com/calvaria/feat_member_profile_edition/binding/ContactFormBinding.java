/*
 * Abstract data-binding contract for a contact form. It exposes the form's input views as public
 * final fields fixed at construction, and keeps the bound variables (email, first name, bio and
 * member profile) in protected fields. Concrete subclasses implement the setters, store the value
 * in these fields and schedule a rebind. The getters only return whatever was last stored, so they
 * report null until a setter has run.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.model.profile3.MemberDetails;

public abstract class ContactFormBinding extends ViewDataBinding {

    public final TextInputEditText emailInput;

    public final LinearLayout containerLayout;

    public final TextInputEditText firstNameInput;

    public final TextInputLayout firstNameLayout;

    public final TextInputEditText lastNameInput;

    public final TextInputLayout lastNameLayout;

    public final TextInputEditText phoneInput;

    protected String email;

    protected String firstName;

    protected SpannableString bio;

    protected MemberDetails profile;

    /**
     * Receives views the subclass has already resolved from the layout; each public view field is
     * assigned once here and cannot change afterwards.
     */
    protected ContactFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText emailInput, LinearLayout containerLayout, TextInputEditText firstNameInput, TextInputLayout firstNameLayout, TextInputEditText lastNameInput, TextInputLayout lastNameLayout, TextInputEditText phoneInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.containerLayout = containerLayout;
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.phoneInput = phoneInput;
    }

    /**
     * Bio has no getter here, so from outside it can only be written; the value lives in the
     * protected bio field.
     */
    public abstract void setBio(SpannableString bio);

    public String getEmail() {
        return this.email;
    }

    public abstract void setEmail(String email);

    public String getFirstName() {
        return this.firstName;
    }

    public abstract void setFirstName(String firstName);

    public MemberDetails getProfile() {
        return this.profile;
    }

    public abstract void setProfile(MemberDetails profile);

}
