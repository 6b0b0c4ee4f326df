/*
 * Abstract binding for the deactivation dialog: it exposes the message text, checkbox and two
 * buttons, and holds the handler, visibility state and message that the subclass applies to them.
 */
package com.calvaria.feat_account_deactivation.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_account_deactivation.DeactivationActions;
import com.calvaria.model.state2.ViewVisibility;

/**
 * Views and variables of the deactivation dialog: the member ticks the checkbox, then confirms.
 */
public abstract class AccountDeactivationDialogBinding extends ViewDataBinding {
    public final TextView messageText;
    public final CheckBox checkbox;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    protected DeactivationActions handler;
    protected ViewVisibility state;
    /**
     * A SpannableString, so the message can carry styled spans; it stays null until setMessage is
     * called.
     */
    protected SpannableString message;

    /**
     * Views are found by the subclass and passed in; localFieldCount is the count of observed
     * fields, and the subclass passes 0.
     */
    protected AccountDeactivationDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                               TextView messageText, CheckBox checkbox,
                                               MaterialButton confirmButton, MaterialButton cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.checkbox = checkbox;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public abstract void setHandler(DeactivationActions handler);

    public abstract void setState(ViewVisibility state);

    public abstract void setMessage(SpannableString message);
}
