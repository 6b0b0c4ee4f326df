/*
 * Abstract binding for the reactivation dialog that exposes its confirm and cancel buttons and
 * holds the handler and visibility state, which the subclass applies to the views.
 */
package com.calvaria.feat_account_deactivation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_account_deactivation.DeactivationActions;
import com.calvaria.model.state2.ViewVisibility;

/**
 * Views and variables of the reactivation dialog.
 */
public abstract class AccountDeactivationButtonsBinding extends ViewDataBinding {
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    protected DeactivationActions handler;
    protected ViewVisibility state;

    /**
     * The buttons are looked up by the subclass and passed in; localFieldCount counts observed
     * fields, and the subclass passes 0.
     */
    protected AccountDeactivationButtonsBinding(Object bindingComponent, View root, int localFieldCount,
                                                MaterialButton confirmButton, MaterialButton cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public abstract void setHandler(DeactivationActions handler);

    public abstract void setState(ViewVisibility state);
}
