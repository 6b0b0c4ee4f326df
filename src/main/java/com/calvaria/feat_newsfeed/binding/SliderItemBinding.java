/*
 * Declares a binding with five exposed views: a title, an image, a frame, a photo view and a
 * slider. It also holds protected item and handler slots. A subclass sets these slots through the
 * two abstract setters and reads them when binding views or handling clicks.
 */
package com.calvaria.feat_newsfeed.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daimajia.slider.library.SliderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.model.news.News;

public abstract class SliderItemBinding extends ViewDataBinding {

    // views
    public final TextView title;
    public final ImageView image;
    public final FrameLayout frame;
    public final SimpleDraweeView photo;
    public final SliderLayout slider;

    // fields
    protected News item;

    // handler
    protected NewsInteractions handler;

    /**
     * The subclass passes in the views it located in the inflated layout, and the first three
     * arguments go to the base binding.
     */
    protected SliderItemBinding(Object bindingComponent, View root, int localFieldCount, TextView title, ImageView image, FrameLayout frame, SimpleDraweeView photo, SliderLayout slider) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.image = image;
        this.frame = frame;
        this.photo = photo;
        this.slider = slider;
    }

    public abstract void setItem(News item);

    public abstract void setCallbacks(NewsInteractions handler);


}
