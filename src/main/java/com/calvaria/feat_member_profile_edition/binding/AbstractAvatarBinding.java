/*
 * Declares the abstract binding for a layout with one ImageView and one TextView, which the
 * constructor stores as public final fields. A DialogActionListener lives in the protected item
 * field and is assigned only through the subclass's setItem.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * abstract binding
 */
public abstract class AbstractAvatarBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;

    protected AbstractAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    protected com.calvaria.feat_member_profile_edition.dialog.DialogActionListener item;

    ;
    public abstract void setItem(@Nullable com.calvaria.feat_member_profile_edition.dialog.DialogActionListener item);
}
