/*
 * Declares the views of a card layout with two icons and a title, plus a protected slot for the
 * confirm listener that the concrete binding reads when a button is clicked.
 */
package com.calvaria.feat_job_application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_application.dialog.ApplyConfirmListener;

public abstract class ApplicationCardBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;

    protected ApplyConfirmListener mItem;

    protected ApplicationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView leftIcon, ImageView rightIcon, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }

    /**
     * Implementations store the listener and schedule a rebind; a null listener makes later button
     * clicks do nothing.
     */
    public abstract void setItem(ApplyConfirmListener item);
}
