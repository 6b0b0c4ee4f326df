/*
 * Abstract binding that holds the views of a course preview layout, including an avatar drawn by a
 * Fresco SimpleDraweeView, two barriers, text views, layouts and icons. It also holds a
 * CoursePreview and a FilterCallback. The constructor only stores each view a subclass passes in.
 * The two abstract setters leave it to the subclass to decide how a change is recorded and
 * rebound.
 */
package com.calvaria.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.model.course.CoursePreview;
import com.calvaria.ui.callbacks.filter.FilterCallback;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final SimpleDraweeView avatarView;
    public final Barrier topBarrier;
    public final ImageView badgeView;
    public final LinearLayout infoLayout;
    public final TextView nameView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Barrier bottomBarrier;
    public final ConstraintLayout rootLayout;
    public final LinearLayout footerLayout;
    public final ImageView arrowView;
    public final TextView countView;
    public final TextView dateView;
    public final TextView priceView;
    /**
     * Protected so a subclass can read the latest profile and handler during its binding pass and
     * its click handling.
     */
    protected CoursePreview profile;
    protected FilterCallback handler;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The views are assigned exactly as given,
     * so a subclass must pass them in this parameter order.
     */
    protected ProfileBaseBinding(final Object bindingComponent, final View root, final int localFieldCount, final SimpleDraweeView avatarView, final Barrier topBarrier, final ImageView badgeView, final LinearLayout infoLayout, final TextView nameView, final TextView titleView, final TextView subtitleView, final Barrier bottomBarrier, final ConstraintLayout rootLayout, final LinearLayout footerLayout, final ImageView arrowView, final TextView countView, final TextView dateView, final TextView priceView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.topBarrier = topBarrier;
        this.badgeView = badgeView;
        this.infoLayout = infoLayout;
        this.nameView = nameView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bottomBarrier = bottomBarrier;
        this.rootLayout = rootLayout;
        this.footerLayout = footerLayout;
        this.arrowView = arrowView;
        this.countView = countView;
        this.dateView = dateView;
        this.priceView = priceView;
    }

    public abstract void setProfile(final CoursePreview profile);

    public abstract void setHandler(final FilterCallback handler);
}
