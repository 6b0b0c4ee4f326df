/*
 * Declares the shared shape of a news header row binding. It holds three nullable variables
 * (handler, item and post) that a concrete subclass stores and turns into view updates. It also
 * exposes five view references that are fixed at construction. Callers set the variables through
 * the abstract setters, and NewsfeedItemBindingImpl maps them onto these views when it rebinds.
 */
package com.calvaria.feat_newsfeed.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.model.news.News;
import com.calvaria.model.profile.Profile;

/**
 * Binds the data for an item
 */
public abstract class NewsSectionHeaderBinding extends ViewDataBinding {

    protected NewsInteractions handler;

    protected News item;

    /**
     * In the implementation only the full-profile check reads this, and that check decides whether
     * the action view is shown.
     */
    protected Profile post;

    public final TextView title;

    public final ImageView actionView;

    public final SimpleDraweeView thumbnail;

    public final TextView author;

    public final TextView timestamp;

    protected NewsSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title,
                                   ImageView actionView, SimpleDraweeView thumbnail, TextView author, TextView timestamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.actionView = actionView;
        this.thumbnail = thumbnail;
        this.author = author;
        this.timestamp = timestamp;
    }

    public abstract void setHandler(@Nullable NewsInteractions handler);

    public abstract void setPost(@Nullable Profile post);

    public abstract void setItem(@Nullable News item);
}
