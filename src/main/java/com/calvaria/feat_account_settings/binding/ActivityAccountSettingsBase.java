/*
 * Holds the views and bound variables of the account settings screen as fields fixed at
 * construction. A subclass implements the three variable setters and so decides how a change
 * reaches the views. View fields are public and final, so callers read them directly. The
 * variables are protected, and from outside only accountSettings can be read, through its getter.
 */
package com.calvaria.feat_account_settings.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.feat_account_settings.AccountSettingsCallbacks;
import com.calvaria.model.account.AccountSettings;
import com.calvaria.model.state2.ViewVisibility;

/**
 * Views and variables of the account settings screen: first name, last name, password, repeated
 * password and username fields, in that order.
 */
public abstract class ActivityAccountSettingsBase extends ViewDataBinding {
    public final Toolbar toolbar;
    public final NestedScrollView scrollView;
    /**
     * Each TextInputLayout is paired with the TextInputEditText that follows it, and the ordinal
     * names follow the field order above.
     */
    public final TextInputLayout firstLayout;
    public final TextInputEditText firstInput;
    public final TextInputLayout secondLayout;
    public final TextInputEditText secondInput;
    public final TextInputLayout thirdLayout;
    public final TextInputEditText thirdInput;
    public final TextInputLayout fourthLayout;
    public final TextInputEditText fourthInput;
    public final TextInputLayout fifthLayout;
    public final TextInputEditText fifthInput;

    /**
     * Protected so the subclass's setters, text watchers and click handler can read and write them
     * directly; each is null until its setter runs.
     */
    protected AccountSettings accountSettings;
    protected AccountSettingsCallbacks listener;
    protected ViewVisibility state;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0.
     */
    protected ActivityAccountSettingsBase(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar,
                                          NestedScrollView scrollView, TextInputLayout firstLayout, TextInputEditText firstInput,
                                          TextInputLayout secondLayout, TextInputEditText secondInput,
                                          TextInputLayout thirdLayout, TextInputEditText thirdInput,
                                          TextInputLayout fourthLayout, TextInputEditText fourthInput,
                                          TextInputLayout fifthLayout, TextInputEditText fifthInput) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.firstLayout = firstLayout;
        this.firstInput = firstInput;
        this.secondLayout = secondLayout;
        this.secondInput = secondInput;
        this.thirdLayout = thirdLayout;
        this.thirdInput = thirdInput;
        this.fourthLayout = fourthLayout;
        this.fourthInput = fourthInput;
        this.fifthLayout = fifthLayout;
        this.fifthInput = fifthInput;
    }

    /**
     * Returns the stored reference itself, so edits written back by the text watchers show up in
     * the returned object.
     */
    public AccountSettings getAccountSettings() {
        return accountSettings;
    }

    public abstract void setAccountSettings(AccountSettings accountSettings);

    public abstract void setListener(AccountSettingsCallbacks listener);

    public abstract void setState(ViewVisibility state);
}
