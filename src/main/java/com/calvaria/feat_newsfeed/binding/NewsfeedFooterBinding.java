/*
 * Declares a footer row binding that holds two nullable variables, handler and item, for a
 * subclass to bind, and exposes one LinearLayout container assigned in the constructor.
 */
package com.calvaria.feat_newsfeed.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.model.news.News;

public abstract class NewsfeedFooterBinding extends ViewDataBinding {

    protected NewsInteractions handler;

    protected News item;

    /**
     * The only view reference here; it is final and set once.
     */
    public final LinearLayout container;

    protected NewsfeedFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setHandler(@Nullable NewsInteractions handler);

    public abstract void setItem(@Nullable News item);
}
