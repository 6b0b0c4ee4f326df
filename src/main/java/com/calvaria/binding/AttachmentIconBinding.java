/*
 * Declares the base binding for an attachment icon layout. It holds the icon and badge ImageViews
 * and two bindable variables, the FileInfo shown and a click handler, which concrete subclasses
 * store, mark dirty and apply to the views.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.attachments.AttachmentClickHandler;
import com.calvaria.model.file.FileInfo;

public abstract class AttachmentIconBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.ImageView badgeView;
    // variables
    @Bindable
    protected FileInfo mAttachment;
    /**
     * Subclasses read this handler and the attachment when binding or on a click; both setters
     * accept null.
     */
    @Bindable
    protected AttachmentClickHandler mHandler;

    protected AttachmentIconBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , android.widget.ImageView iconView
            , android.widget.ImageView badgeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.badgeView = badgeView;
    }

    public abstract void setAttachment(@Nullable FileInfo Attachment);

    public abstract void setHandler(@Nullable AttachmentClickHandler Handler);
}
