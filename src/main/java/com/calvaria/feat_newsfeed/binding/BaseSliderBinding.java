/*
 * Declares the view holder for a news slider layout: a frame container holding one image and a
 * slider, plus the item and listener that subclasses bind into them. Subclasses pass the three
 * views to the constructor and implement the two setters, whose values are kept in the protected
 * fields below.
 */
package com.calvaria.feat_newsfeed.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daimajia.slider.library.SliderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.model.news.News;

public abstract class BaseSliderBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final SimpleDraweeView image;
    public final SliderLayout slider;

    protected BaseSliderBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout container
            , SimpleDraweeView image
            , SliderLayout slider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
        this.slider = slider;
    }

    public abstract void setListener(@Nullable NewsInteractions listener);

    public abstract void setItem(@Nullable News item);

    protected News item;
    protected NewsInteractions listener;
}
