/*
 * Holds the base binding for a layout with an action button and a secondary text view. It keeps
 * those two views as final public fields and stores four bindable variables in protected fields.
 * Their setters are abstract, so a subclass such as ProfileActionsBindingImpl assigns each field,
 * marks it dirty and applies it to the views.
 */
package com.calvaria.feat_member_profile.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogProfileVisibilityBinding
    extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final android.widget.TextView secondaryText;

    /**
     * These hold the last values passed to the subclass setters, and any of them may be null.
     */
    protected Boolean isOwner;
    protected android.text.SpannableString titleText;
    protected android.text.SpannableString subtitleText;
    protected com.calvaria.feat_member_profile.my_profile.forms.AcceptListener profileModel;

    /**
     * The root and local field count go to ViewDataBinding first, then the two views are stored;
     * the subclass must pass them in this parameter order.
     */
    protected DialogProfileVisibilityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , android.widget.TextView secondaryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.secondaryText = secondaryText;
    }

    public abstract void setIsOwner(@Nullable Boolean isOwner);

    public abstract void setTitleText(@Nullable android.text.SpannableString titleText);

    public abstract void setSubtitleText(@Nullable android.text.SpannableString subtitleText);

    public abstract void setProfileModel(@Nullable com.calvaria.feat_member_profile.my_profile.forms.AcceptListener profileModel);
}
