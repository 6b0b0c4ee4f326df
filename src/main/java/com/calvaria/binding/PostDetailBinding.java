/*
 * Abstract binding base for a post detail screen that combines an image slider, an action row, a
 * comment list and a comment input with a send button. The constructor hands the binding
 * component, root and local field count to ViewDataBinding, and stores each of the thirteen views
 * it receives in a public final field. Seven bindable variables sit in protected fields behind
 * abstract setters: badge, summary, liked and bookmarked flags, post status, post Resource and
 * share actions. Only bookmarked and the user summary can be read through getters.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.button.MaterialButton;
import com.calvaria.model.news.ConnectionKind;
import com.calvaria.model.news.News;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.sharehosco.ShareCalvariaActions;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public abstract class PostDetailBinding extends ViewDataBinding {

    // variables
    protected ConnectionKind mUserBadge;
    protected News mUserSummary;
    protected Boolean mLiked;
    protected ViewVisibility mPostStatus;
    protected Boolean mBookmarked;
    protected Resource mPostItem;
    protected ShareCalvariaActions mShareItem;
    // views
    public final RelativeLayout container;
    public final RelativeLayout root;
    public final LinearLayout actions;
    public final ImageView attachIcon;
    public final FrameLayout overlay;
    public final RelativeLayout sendContainer;
    public final RecyclerView commentList;
    public final MaterialButton sendButton;
    public final ImageView avatar;
    public final MentionsEditText commentInput;
    public final SliderLayout imageSlider;
    public final Toolbar toolbar;
    public final FrameLayout frameContainer;
    /**
     * The argument order must match this parameter order. Several parameters share a type (three
     * RelativeLayouts, two FrameLayouts, two ImageViews), so a swap would still compile but store
     * the wrong view in a field.
     */
    protected PostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , RelativeLayout root
        , LinearLayout actions
        , ImageView attachIcon
        , FrameLayout overlay
        , RelativeLayout sendContainer
        , RecyclerView commentList
        , MaterialButton sendButton
        , ImageView avatar
        , MentionsEditText commentInput
        , SliderLayout imageSlider
        , Toolbar toolbar
        , FrameLayout frameContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.root = root;
        this.actions = actions;
        this.attachIcon = attachIcon;
        this.overlay = overlay;
        this.sendContainer = sendContainer;
        this.commentList = commentList;
        this.sendButton = sendButton;
        this.avatar = avatar;
        this.commentInput = commentInput;
        this.imageSlider = imageSlider;
        this.toolbar = toolbar;
        this.frameContainer = frameContainer;
    }
    public abstract void setUserBadge(@Nullable ConnectionKind item);
    public abstract void setUserSummary(@Nullable News item);
    public abstract void setLiked(@Nullable Boolean item);
    public abstract void setPostStatus(@Nullable ViewVisibility item);
    public abstract void setBookmarked(@Nullable Boolean item);
    public abstract void setPostItem(@Nullable Resource item);
    public abstract void setShareItem(@Nullable ShareCalvariaActions item);
    @Nullable
    public Boolean getBookmarked() {
        return mBookmarked;
    }
    /**
     * Like getBookmarked, returns the field directly, which is null until a value is assigned.
     */
    @Nullable
    public News getUserSummary() {
        return mUserSummary;
    }
}
