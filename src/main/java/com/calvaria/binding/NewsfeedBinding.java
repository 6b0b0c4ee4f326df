/*
 * Declares the base binding for a news feed item. It exposes the item's views, including five
 * included section bindings, and the bindable variables a subclass binds into them. Callers set
 * the news item, its Resource, the current profile, handlers and two playback states through the
 * abstract setters. Each concrete binding decides which views and sections each variable reaches;
 * the constructor only stores the views its subclass resolved.
 */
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
import com.calvaria.feat_newsfeed.binding.NewsSectionShareBinding;
import com.calvaria.feat_newsfeed.binding.NewsfeedPreviewBinding;
import com.calvaria.feat_newsfeed.binding.NewsfeedVideoBinding;
import com.calvaria.feat_newsfeed.binding.SliderItemBinding;
import com.calvaria.lib_media_video.PlaybackState;
import com.calvaria.model.news.News;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.Resource;
import com.calvaria.post.PostCallbacks;
import com.calvaria.ui.image.SingleActionListener;

public abstract class NewsfeedBinding extends ViewDataBinding {

    /**
     * albumSection, footerSection, pictureSection, shareSection and linkVideoSection are included bindings. Their
     * views are reached through them, not through this class.
     */
    @NonNull
    public final SliderItemBinding albumSection;
    @NonNull
    public final RecyclerView commentsRv;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final NewsfeedPreviewBinding footerSection;
    @NonNull
    public final ImageView optionMenu;
    /**
     * A Fresco view, so the author image loads through Fresco rather than a plain ImageView.
     */
    @NonNull
    public final SimpleDraweeView authorImage;
    @NonNull
    public final TextView authorName;
    @NonNull
    public final BaseSliderBinding pictureSection;
    @NonNull
    public final TextView postBody;
    @NonNull
    public final NewsSectionShareBinding shareSection;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final NewsfeedVideoBinding linkVideoSection;
    // variables
    @Bindable
    protected Resource mNewsResource;
    @Bindable
    protected Profile mCurrentProfile;
    /**
     * Held apart from mNewsResource, so the item content and its Resource can be set
     * independently.
     */
    @Bindable
    protected News mNews;
    @Bindable
    protected NewsInteractions mNewsHandler;
    @Bindable
    protected PlaybackState mLinkPlaybackState;
    @Bindable
    protected PlaybackState mSharePlaybackState;
    @Bindable
    protected SingleActionListener mLoadingListener;
    @Bindable
    protected PostCallbacks mPostHandler;

    protected NewsfeedBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , SliderItemBinding albumSection
            , RecyclerView commentsRv
            , TextView dateText
            , NewsfeedPreviewBinding footerSection
            , ImageView optionMenu
            , SimpleDraweeView authorImage
            , TextView authorName
            , BaseSliderBinding pictureSection
            , TextView postBody
            , NewsSectionShareBinding shareSection
            , TextView subtitle
            , NewsfeedVideoBinding linkVideoSection
    ) {
        // Each argument is stored once in a final field, so the set of views of an instance never
        // changes after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.albumSection = albumSection;
        this.commentsRv = commentsRv;
        this.dateText = dateText;
        this.footerSection = footerSection;
        this.optionMenu = optionMenu;
        this.authorImage = authorImage;
        this.authorName = authorName;
        this.pictureSection = pictureSection;
        this.postBody = postBody;
        this.shareSection = shareSection;
        this.subtitle = subtitle;
        this.linkVideoSection = linkVideoSection;
    }

    /**
     * Every setter takes null; what a null value shows is up to the concrete binding.
     */
    public abstract void setNewsResource(@Nullable Resource NewsResource);

    public abstract void setCurrentProfile(@Nullable Profile CurrentProfile);

    public abstract void setNews(@Nullable News news);

    public abstract void setNewsHandler(@Nullable NewsInteractions NewsHandler);

    public abstract void setLinkPlaybackState(@Nullable PlaybackState LinkPlaybackState);

    public abstract void setSharePlaybackState(@Nullable PlaybackState SharePlaybackState);

    public abstract void setLoadingListener(@Nullable SingleActionListener LoadingListener);

    public abstract void setPostHandler(@Nullable PostCallbacks PostHandler);
}
