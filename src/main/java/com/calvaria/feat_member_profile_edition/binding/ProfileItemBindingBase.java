/*
 * Declares the binding contract for a profile item with an avatar image and an action button. It
 * keeps both views as public final fields and leaves storing the retry handler and loading status
 * to subclass setters.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_member_profile_edition.edit.RetryListener;
import com.calvaria.model.state2.LoadingResource;

public abstract class ProfileItemBindingBase extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final ImageView avatarImage;
    protected RetryListener clickHandler;
    protected LoadingResource status;

    /**
     * Both views are fixed here and never reassigned.
     */
    protected ProfileItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, MaterialButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
    }

    public abstract void setClickHandler(@Nullable RetryListener clickHandler);

    public abstract void setStatus(@Nullable LoadingResource status);
}
