/*
 * Declares a binding for a news card with two exposed views, a title text and an image. It also
 * holds protected slots for the news item, a visibility state and an interaction handler. A
 * subclass fills these slots through the three abstract setters and reads them when it rebinds.
 */
package com.calvaria.feat_newsfeed.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.model.news.News;
import com.calvaria.model.state2.ViewVisibility;

public abstract class CardStateBinding extends ViewDataBinding {

    // views
    public final TextView title;
    public final ImageView image;

    // fields
    protected News item;
    protected ViewVisibility state;

    // handler
    protected NewsInteractions handler;

    /**
     * The subclass passes in the views it found in the inflated layout; the remaining arguments go
     * unchanged to the base binding.
     */
    protected CardStateBinding(Object bindingComponent, View root, int localFieldCount, TextView title, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.image = image;
    }

    public abstract void setItem(News item);

    public abstract void setState(ViewVisibility state);

    public abstract void setCallbacks(NewsInteractions handler);


}
