/*
 * Declares the binding contract for a card that shows a profile and reports button actions to a
 * listener; subclasses store both variables in the protected fields and refresh the views from
 * them.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.invite.dialog.SignUpAfterInviteListener;
import com.calvaria.model.profile.Profile;

public abstract class ActionCardBinding extends ViewDataBinding {

    protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActions(SignUpAfterInviteListener actions);

    protected SignUpAfterInviteListener actions;

    public abstract void setItem(Profile item);

    protected Profile item;

}
