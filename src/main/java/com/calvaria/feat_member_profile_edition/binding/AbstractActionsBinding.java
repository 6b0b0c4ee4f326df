/*
 * Declares the abstract binding for a confirm and cancel view: it keeps a ConfirmListener in a
 * protected field and leaves storing it, and any rebinding, to the concrete subclass.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * abstract binding
 */
public abstract class AbstractActionsBinding extends ViewDataBinding {

    protected AbstractActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected com.calvaria.feat_member_profile_edition.dialog.ConfirmListener actionHandler;

    ;
    public abstract void setActionHandler(@Nullable com.calvaria.feat_member_profile_edition.dialog.ConfirmListener actionHandler);
}
