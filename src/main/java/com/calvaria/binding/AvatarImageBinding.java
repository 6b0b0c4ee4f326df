/*
 * Declares the base binding for an avatar picker layout. It holds a Fresco SimpleDraweeView for
 * the image, a placeholder ImageView, and two bindable variables, the image Uri and an
 * ImageActionListener, which subclasses store and apply.
 */
package com.calvaria.binding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.input.ImageActionListener;

public abstract class AvatarImageBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarImage;
    @NonNull
    public final android.widget.ImageView placeholderImage;
    // variables
    @Bindable
    protected Uri mImageUri;
    /**
     * PhotoPickerBinding loads the Uri into avatarImage and routes its clicks to this handler.
     */
    @Bindable
    protected ImageActionListener mHandler;

    protected AvatarImageBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , com.facebook.drawee.view.SimpleDraweeView avatarImage
            , android.widget.ImageView placeholderImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.placeholderImage = placeholderImage;
    }

    public abstract void setImageUri(@Nullable Uri ImageUri);

    public abstract void setHandler(@Nullable ImageActionListener Handler);
}
