/*
 * Binds the event attached to a news post to a header row (location name, event name, formatted
 * start date and logo) and makes the row clickable to save the post. setPresenter and setPost set
 * dirty bits under the instance lock and schedule a rebind. executeBindings takes a snapshot of
 * the bits, clears them and refreshes the four views only when the post changed or everything was
 * invalidated. The presenter and post are read again at each click.
 */
package com.calvaria.feat_newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.BR;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_newsfeed.handlers.click.ClickHandler;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.location.Place;
import com.calvaria.model.news.News;
import com.calvaria.ui.binding.BindingAdapters;

public class NewsfeedLinkBinding extends NewsfeedHeaderBinding implements ClickHandler.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout containerLayout;
    private final RelativeLayout rootLayout;
    private final OnClickListener mCallback1;
    /**
     * Dirty mask: bit 1 is the presenter, 2 the post and 4 a full invalidation; the starting value
     * of -1 marks everything pending.
     */
    private long mDirtyFlags = -1;

    public NewsfeedLinkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NewsfeedLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3, 5 and 2 become titleText, subtitleText, timeText and avatarImage in the base
        // class, and slots 0 and 1 stay here.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (SimpleDraweeView) bindings[2]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.avatarImage.setTag(null);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone triggers both the view refresh (mask 6) and the listener attachment.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(NewsInteractions presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 1 is not tested in executeBindings; only onItemClick reads the presenter.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setPost(News post) {
        this.post = post;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View receiver) {
        // The click id is not checked, so any ClickHandler on this binding saves the post, and
        // only id 1 is created. The post is passed even when null, but nothing happens without a
        // presenter.
        NewsInteractions presenter = this.presenter;
        News post = this.post;
        boolean hasData = false;
        if (presenter != null) {
            hasData = true;
        }
        if (hasData) {
            presenter.onSaveNews(post);
        }
    }

    @Override
    protected void executeBindings() {
        String event1StartDate;
        String event1Logo;
        String event1Name;
        long mDirtyFlags2;
        synchronized (this) {
            mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        News post = this.post;
        String event1LocationName = null;
        // Mask 6 means post or full invalidation. A null post, event or location leaves the
        // matching values null, and those nulls are then set into the texts.
        if ((mDirtyFlags2 & 6) != 0) {
            Event event1 = post != null ? post.getEvent() : null;
            Place event1Location;
            if (event1 != null) {
                event1Logo = event1.getLogo();
                event1Location = event1.getLocation();
                event1Name = event1.getName();
                event1StartDate = event1.formatStartDate();
            } else {
                event1StartDate = null;
                event1Logo = null;
                event1Location = null;
                event1Name = null;
            }
            if (event1Location != null) {
                event1LocationName = event1Location.getName();
            }
        } else {
            event1StartDate = null;
            event1Logo = null;
            event1Name = null;
        }
        if ((6 & mDirtyFlags2) != 0) {
            // titleText carries the location name and subtitleText carries the event name.
            TextViewBindingAdapter.setText(this.titleText, event1LocationName);
            TextViewBindingAdapter.setText(this.subtitleText, event1Name);
            TextViewBindingAdapter.setText(this.timeText, event1StartDate);
            BindingAdapters.loadImage(this.avatarImage, event1Logo);
        }
        if ((mDirtyFlags2 & 4) != 0) {
            // The listener is attached only on a full invalidation; setPost never sets bit 4.
            this.rootLayout.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setPresenter((NewsInteractions) variable);
        } else if (BR.post == variableId) {
            setPost((News) variable);
        } else {
            variableSet = false;
        }
        // Returns false for any id other than handler and post; this layout takes no profile.
        return variableSet;
    }
}
