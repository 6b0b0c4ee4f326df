/*
 * Declares a compact news row binding with two nullable variables, handler and item, and two view
 * references, title and thumbnail, that are assigned once in the constructor.
 * NewsfeedCompactBindingImpl implements the setters and fills the views from the item's job
 * preview.
 */
package com.calvaria.feat_newsfeed.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.model.news.News;

/**
 * Binds the data for an item
 */
public abstract class NewsfeedCompactBinding extends ViewDataBinding {

    protected NewsInteractions handler;

    protected News item;

    public final TextView title;

    public final SimpleDraweeView thumbnail;

    /**
     * _localFieldCount goes straight to the base class; the implementation passes 0.
     */
    protected NewsfeedCompactBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView title, SimpleDraweeView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.thumbnail = thumbnail;
    }

    public abstract void setHandler(@Nullable NewsInteractions handler);

    public abstract void setItem(@Nullable News item);
}
