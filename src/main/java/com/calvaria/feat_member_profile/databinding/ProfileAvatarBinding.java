/*
 * Declares the avatar layout's public views, a FrameLayout container and an ImageView, and three
 * bindable values: a ViewVisibility item, an Attachment contact and an ActionListener click
 * handler. ProfileAvatarBindingImpl supplies the setters and turns these values into view updates.
 */
package com.calvaria.feat_member_profile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_member_profile.adapter.ActionListener;
import com.calvaria.model.profile3.Attachment;
import com.calvaria.model.state2.ViewVisibility;

public abstract class ProfileAvatarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView image;
    @Bindable
    protected ViewVisibility mItem;
    @Bindable
    protected Attachment mContact;
    @Bindable
    protected ActionListener mClickHandler;

    /**
     * Only container and image are public here. ProfileAvatarBindingImpl keeps the remaining views
     * in its own private fields.
     */
    protected ProfileAvatarBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
    }

    public abstract void setContact(@Nullable Attachment contact);

    public abstract void setClickHandler(@Nullable ActionListener clickHandler);

    public abstract void setItem(@Nullable ViewVisibility item);
}
