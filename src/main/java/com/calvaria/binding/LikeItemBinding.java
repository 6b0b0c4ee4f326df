/*
 * Abstract binding for a like row that holds one image view and two variables, a NewsLike and a
 * LikeInteractions. The item is stored in mItem but set through setFeedItem, and neither variable
 * has a getter here.
 */
package com.calvaria.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.likes.LikeInteractions;
import com.calvaria.model.news.NewsLike;

public abstract class LikeItemBinding extends ViewDataBinding {

    // variables
    protected NewsLike mItem;
    protected LikeInteractions mLikeState;
    // views
    public final SimpleDraweeView image;
    protected LikeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    public abstract void setFeedItem(@Nullable NewsLike item);
    public abstract void setLikeState(@Nullable LikeInteractions item);
}
