/*
 * Abstract data-binding base for layouts driven by an ActionHandler: subclasses store the handler
 * in the protected field through setActionHandler and consult it when their views react to input.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile_edition.languages.ActionHandler;

public abstract class ActionBinding extends ViewDataBinding {

    protected ActionHandler actionHandler;

    protected ActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setActionHandler(ActionHandler actionHandler);

}
