/*
 * Binds the restricted-connection request dialog layout. It takes five views from the inflated
 * tree, wires the two buttons to click adapters, and fills the title, message and accept-button
 * text from string resources chosen by the selected flag. Setters record what changed as bits in
 * dirtyFlags (0x1 listener, 0x2 selected, 0x4 full rebind) and then request a rebind.
 * executeBindings later drains those bits under the object lock and updates only the views they
 * cover. Clicks come back through onButtonClick, which reads the current listener when the click
 * arrives.
 */
package com.calvaria.feat_dialog_restricted_connection_request.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvaria.feat_dialog_restricted_connection_request.DialogStrings;
import com.calvaria.feat_dialog_restricted_connection_request.RestrictedRequestConstants;
import com.calvaria.feat_dialog_restricted_connection_request.RestrictedRequestListener;
import com.calvaria.feat_dialog_restricted_connection_request.generated.callback.ClickListenerAdapter;

public class RestrictedConnectionRequestBindingImpl extends RestrictedConnectionRequestBinding implements ClickListenerAdapter.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView titleText;
    // listeners
    private final View.OnClickListener acceptListener;
    private final View.OnClickListener declineListener;

    public RestrictedConnectionRequestBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings walks the root and collects five views into an array indexed 0 to 4. The
        // private constructor then casts each slot to its view type.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
    }

    private RestrictedConnectionRequestBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.acceptButton.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.declineButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        this.acceptListener = new ClickListenerAdapter(this, 1);
        this.declineListener = new ClickListenerAdapter(this, 2);
        // The dirtyFlags field initializer runs after super() returns but before this body. This
        // call therefore replaces the all-ones start value with 0x4 and schedules the first full
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any partial bits, since 0x4 alone already makes
            // executeBindings redo the listeners and all three texts.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActions(@Nullable RestrictedRequestListener Actions) {
        this.mActions = Actions;
        synchronized (this) {
            // No view reads bit 0x1. onButtonClick fetches mActions at click time, so a new
            // listener takes effect even before the rebind runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(RestrictedRequestConstants.REQUEST_CODE);
        super.requestRebind();
    }

    public void setSelected(boolean Selected) {
         this.mSelected = Selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(RestrictedRequestConstants.RESULT_CODE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local fields, so there is no observable to react to, and
        // no field change ever marks it dirty.
        return false;
    }

    @Override
    public final void onButtonClick(int callbackId, android.view.View callbackArg_0) {
        // An id other than 1 or 2 does nothing. A null listener also turns the click into a no-op.
        switch (callbackId) {
            case 1: {
                // localize variables for thread safety
                RestrictedRequestListener actions = mActions;
                if (actions != null) {
                    actions.onConfirm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                RestrictedRequestListener actions = mActions;
                if (actions != null) {
                    actions.onCancel();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a setter that runs during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // Selected
        boolean mSelected = this.mSelected;
        // text of the accept button
        java.lang.String acceptButtonText = null;
        // text of the title
        java.lang.String titleTextValue = null;
        // text of the message
        java.lang.String messageTextValue = null;

        // Mask 0x6 covers both the selected bit and the full-rebind bit. For example,
        // setSelected(true) after the first bind leaves the flags at 0x2, so this block loads
        // titleSelected, acceptLabelSelected and messageSelected. The 0x4 block is skipped, and
        // the listeners stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {



            if((dirtyFlags & 0x6L) != 0) {
                if(mSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                titleTextValue = ((mSelected) ? (titleText.getResources().getString(DialogStrings.titleSelected)) : (titleText.getResources().getString(DialogStrings.title)));
                acceptButtonText = ((mSelected) ? (acceptButton.getResources().getString(DialogStrings.acceptLabelSelected)) : (acceptButton.getResources().getString(DialogStrings.acceptLabel)));
                messageTextValue = ((mSelected) ? (messageText.getResources().getString(DialogStrings.messageSelected)) : (messageText.getResources().getString(DialogStrings.message)));

        }
        // Listeners are attached only on a full rebind, because the two adapter objects are fixed
        // for the life of the binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.acceptButton.setOnClickListener(acceptListener);
            this.declineButton.setOnClickListener(declineListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.acceptButton, acceptButtonText);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            TextViewBindingAdapter.setText(this.messageText, messageTextValue);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an id that matches neither variable, so the caller knows it was
        // ignored. A null value for the selected id throws when unboxed to boolean, and a value of
        // the wrong type throws ClassCastException.
        if (RestrictedRequestConstants.REQUEST_CODE == variableId) {
            setActions((RestrictedRequestListener) variable);
        } else if (RestrictedRequestConstants.RESULT_CODE == variableId) {
            setSelected((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
