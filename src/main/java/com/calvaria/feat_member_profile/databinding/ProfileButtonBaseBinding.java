/*
 * Declares the base for a layout with one image action button. It holds that view and a protected
 * DismissListener, which concrete bindings set through setActionHandler.
 */
package com.calvaria.feat_member_profile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile.my_profile.forms.DismissListener;

public abstract class ProfileButtonBaseBinding extends ViewDataBinding {

    public final ImageView actionButton;

    /**
     * Read by the concrete binding when a click arrives.
     */
    protected DismissListener mActionHandler;

    protected ProfileButtonBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView actionButton) {

        super(bindingComponent, root, localFieldCount);

        this.actionButton = actionButton;
    }

    public abstract void setActionHandler(DismissListener actionHandler);

}
