/*
 * Declares the views of a prompt layout with two icons and a title, plus a protected slot for the
 * PromptListener that the concrete binding calls on button clicks.
 */
package com.calvaria.feat_job_application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_job_application.dialog.PromptListener;

public abstract class ApplicationDetailBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;

    protected PromptListener mItem;

    protected ApplicationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView leftIcon, ImageView rightIcon, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }

    /**
     * Implementations keep the listener and request a rebind; with null, both buttons do nothing
     * when clicked.
     */
    public abstract void setItem(PromptListener item);
}
