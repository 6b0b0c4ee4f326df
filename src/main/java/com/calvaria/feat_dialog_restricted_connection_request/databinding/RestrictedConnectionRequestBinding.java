/*
 * Declares the binding for the restricted-connection request dialog. It holds the accept button,
 * decline button and message text view passed in by a subclass constructor, plus two bindable
 * variables: a listener and a selected flag. Subclasses implement the two setters and decide how
 * each variable reaches the views.
 */
package com.calvaria.feat_dialog_restricted_connection_request.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_dialog_restricted_connection_request.RestrictedRequestListener;

public abstract class RestrictedConnectionRequestBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton acceptButton;

    @NonNull
    public final MaterialButton declineButton;

    @NonNull
    public final TextView messageText;

    @Bindable
    protected RestrictedRequestListener mActions;

    /**
     * Both variables are protected so the implementing subclass can read them at bind time or
     * click time. Assigning them directly bypasses the setter and so never schedules a rebind.
     */
    @Bindable
    protected boolean mSelected;

    protected RestrictedConnectionRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 MaterialButton acceptButton, MaterialButton declineButton, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.messageText = messageText;
    }

    public abstract void setActions(@Nullable RestrictedRequestListener actions);

    public abstract void setSelected(boolean selected);

}
