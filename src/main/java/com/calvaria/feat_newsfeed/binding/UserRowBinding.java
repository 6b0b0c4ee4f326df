/*
 * Declares a binding with six exposed views: an avatar, a name, a subtitle, a cover, a count and a
 * label. It also holds protected slots for a news item, an interaction handler and a profile
 * status. Each slot is filled through its own abstract setter, for a subclass to read when it
 * binds.
 */
package com.calvaria.feat_newsfeed.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.model.news.News;
import com.calvaria.model.profile.Profile;

public abstract class UserRowBinding extends ViewDataBinding {

    // views
    public final SimpleDraweeView avatar;
    public final TextView name;
    public final TextView subtitle;
    public final SimpleDraweeView cover;
    public final TextView count;
    public final TextView label;

    // fields
    protected News item;

    // handler
    protected NewsInteractions handler;
    protected Profile status;

    /**
     * The subclass passes in the six views it located in the inflated layout, and the first three
     * arguments go unchanged to the base binding.
     */
    protected UserRowBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView avatar, TextView name, TextView subtitle, SimpleDraweeView cover, TextView count, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.name = name;
        this.subtitle = subtitle;
        this.cover = cover;
        this.count = count;
        this.label = label;
    }

    public abstract void setItem(News item);

    public abstract void setCallbacks(NewsInteractions handler);

    public abstract void setStatus(Profile status);


}
