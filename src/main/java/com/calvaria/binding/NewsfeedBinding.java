package com.calvaria.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_newsfeed.binding.BaseSliderBinding;
import com.calvaria.feat_newsfeed.binding.NewsfeedCardBinding2;
import com.calvaria.feat_newsfeed.binding.NewsfeedPreviewBinding;
import com.calvaria.feat_newsfeed.binding.NewsfeedVideoBinding;
import com.calvaria.feat_newsfeed.binding.SliderItemBinding;
import com.calvaria.lib_media_video.PlaybackState;
import com.calvaria.model.news.News;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.Resource;
import com.calvaria.post.PostCallbacks;
import com.calvaria.ui.image.SingleActionListener;

/**
 * Base binding for the newsfeed screen. Several fields hold included child bindings rather than
 * plain views, and subclasses implement the eight setters.
 */
public abstract class NewsfeedBinding extends ViewDataBinding {

    /**
     * feedHeader, actionBar, reactionBar, footerBar and statsBar are included bindings. Their
     * views are reached through them, not through this class.
     */
    @NonNull
    public final SliderItemBinding feedHeader;
    @NonNull
    public final RecyclerView postList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final NewsfeedPreviewBinding actionBar;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final BaseSliderBinding reactionBar;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final NewsfeedCardBinding2 footerBar;
    @NonNull
    public final TextView countText;
    @NonNull
    public final NewsfeedVideoBinding statsBar;
    // variables
    @Bindable
    protected Resource mFeedState;
    @Bindable
    protected Profile mCommentState;
    @Bindable
    protected News mReactionState;
    @Bindable
    protected NewsInteractions mFeedHandler;
    /**
     * Two variables share the PlaybackState type. Each setter updates only its own field.
     */
    @Bindable
    protected PlaybackState mVideoState;
    @Bindable
    protected PlaybackState mVideoHandler;
    @Bindable
    protected SingleActionListener mTabState;
    @Bindable
    protected PostCallbacks mPostHandler;

    /**
     * The argument order must match the subclass's super call, since several arguments share a
     * type. Swapping two TextViews would still compile.
     */
    protected NewsfeedBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , SliderItemBinding feedHeader
            , RecyclerView postList
            , TextView emptyText
            , NewsfeedPreviewBinding actionBar
            , ImageView actionIcon
            , SimpleDraweeView avatarImage
            , TextView nameText
            , BaseSliderBinding reactionBar
            , TextView timeText
            , NewsfeedCardBinding2 footerBar
            , TextView countText
            , NewsfeedVideoBinding statsBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedHeader = feedHeader;
        this.postList = postList;
        this.emptyText = emptyText;
        this.actionBar = actionBar;
        this.actionIcon = actionIcon;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.reactionBar = reactionBar;
        this.timeText = timeText;
        this.footerBar = footerBar;
        this.countText = countText;
        this.statsBar = statsBar;
    }

    public abstract void setFeedState(@Nullable Resource FeedState);

    public abstract void setCommentState(@Nullable Profile CommentState);

    public abstract void setReactionState(@Nullable News ReactionState);

    public abstract void setFeedHandler(@Nullable NewsInteractions FeedHandler);

    public abstract void setVideoState(@Nullable PlaybackState VideoState);

    public abstract void setVideoHandler(@Nullable PlaybackState VideoHandler);

    public abstract void setTabState(@Nullable SingleActionListener TabState);

    public abstract void setPostHandler(@Nullable PostCallbacks PostHandler);
}
