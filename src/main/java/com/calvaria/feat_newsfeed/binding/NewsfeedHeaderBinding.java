/*
 * Abstract base for a header-style binding. It holds four views passed in by a subclass
 * constructor, along with the presenter and post that subclasses read. The setters are abstract,
 * so each subclass records its own dirty bits and schedules its own rebind.
 */
package com.calvaria.feat_newsfeed.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.model.news.News;

public abstract class NewsfeedHeaderBinding extends ViewDataBinding {

    public final SimpleDraweeView avatarImage;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;
    protected NewsInteractions presenter;
    protected News post;

    protected NewsfeedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText2, TextView subtitleText2, TextView timeText2, SimpleDraweeView avatarImage2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage2;
        this.subtitleText = subtitleText2;
        this.timeText = timeText2;
        this.titleText = titleText2;
    }

    public abstract void setPost(News news);

    public abstract void setPresenter(NewsInteractions newsInteractions);
}
