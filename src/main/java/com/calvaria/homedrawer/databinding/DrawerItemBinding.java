/*
 * Declares the abstract binding for one drawer item. It keeps five views supplied at construction
 * and nine protected values that a subclass fills through the abstract setters and reads when
 * refreshing those views.
 */
package com.calvaria.homedrawer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.homedrawer.HomeDrawerListener;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.Resource;

/**
 * Binding class for Drawer item.
 */
public abstract class DrawerItemBinding extends ViewDataBinding {

    /**
     * Passes the binding component, root and local field count on to ViewDataBinding, then keeps
     * the five views. They are final, so callers reach the same view objects for the whole life of
     * the binding.
     */
    protected DrawerItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, ImageView iconView, SimpleDraweeView avatarView, TextView titleView, TextView captionView) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.captionView = captionView;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setListener(HomeDrawerListener listener);

    public abstract void setFavorite(Boolean favorite);

    public abstract void setAlbum(Profile profile);

    public abstract void setStatus(Resource status);

    public abstract void setVisible(Boolean visible);

    public abstract void setPremium(Boolean visible);

    public abstract void setCount(Integer count);

    public abstract void setBadgeCount(Integer badgeCount);

    /**
     * Returns whatever premium last held, which stays null until setPremium runs. Only premium and
     * badgeCount have getters here.
     */
    public Boolean getPremium() {
        return premium;
    }

    public Integer getBadgeCount() {
        return badgeCount;
    }

    /**
     * Each value starts null and is written by the matching setter in the subclass. The subclass
     * reads these values during its binding pass.
     */
    protected Resource status;
    protected Profile album;
    protected String subtitle;
    protected Boolean favorite;
    protected Integer badgeCount;
    protected Integer count;
    protected Boolean visible;
    protected Boolean premium;
    protected HomeDrawerListener listener;

    public final LinearLayout headerLayout;
    public final ImageView iconView;
    public final SimpleDraweeView avatarView;
    public final TextView titleView;
    public final TextView captionView;
}
