/*
 * Declares the view holder for a shared news section layout. A subclass constructor hands in
 * twenty views, one of them a nested compact news binding, and they are kept as public final
 * fields for the subclass to fill. Four values are bound into them: the news item, an interaction
 * listener, a media visibility state and a video playback state. The abstract setters take those
 * values, and the protected fields at the end hold them for the subclass's binding code.
 */
package com.calvaria.feat_newsfeed.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daimajia.slider.library.SliderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.lib_media_video.PlaybackState;
import com.calvaria.model.news.News;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.custom.TextureVideoView;

public abstract class NewsSectionShareBinding extends ViewDataBinding {

    public final TextView title;
    public final ImageView icon;
    public final LinearLayout buttons;
    public final TextView subtitle;
    public final TextView caption;
    public final TextView footer;
    public final TextView label;
    public final TextView badge;
    public final ImageView avatar;
    public final FrameLayout mediaContainer;
    public final TextView counter;
    public final SimpleDraweeView thumbnail;
    public final SimpleDraweeView cover;
    /**
     * This is the binding of a nested compact news layout, not a plain view, so its own views are
     * reached through this field.
     */
    public final NewsfeedCompactBinding details;
    public final SimpleDraweeView photo;
    public final SliderLayout slider;
    public final SliderLayout gallery;
    public final TextureVideoView videoView;
    public final ImageView playButton;
    public final SimpleDraweeView preview;

    protected NewsSectionShareBinding(Object bindingComponent, View root, int localFieldCount
            , TextView title
            , ImageView icon
            , LinearLayout buttons
            , TextView subtitle
            , TextView caption
            , TextView footer
            , TextView label
            , TextView badge
            , ImageView avatar
            , FrameLayout mediaContainer
            , TextView counter
            , SimpleDraweeView thumbnail
            , SimpleDraweeView cover
            , NewsfeedCompactBinding details
            , SimpleDraweeView photo
            , SliderLayout slider
            , SliderLayout gallery
            , TextureVideoView videoView
            , ImageView playButton
            , SimpleDraweeView preview
    ) {
        // The superclass stores the component and root first; the view fields are assigned only
        // after it returns, so they are still unset while the superclass constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.icon = icon;
        this.buttons = buttons;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
        this.label = label;
        this.badge = badge;
        this.avatar = avatar;
        this.mediaContainer = mediaContainer;
        this.counter = counter;
        this.thumbnail = thumbnail;
        this.cover = cover;
        this.details = details;
        this.photo = photo;
        this.slider = slider;
        this.gallery = gallery;
        this.videoView = videoView;
        this.playButton = playButton;
        this.preview = preview;
    }

    public abstract void setMedia(@Nullable ViewVisibility media);

    public abstract void setListener(@Nullable NewsInteractions listener);

    public abstract void setItem(@Nullable News item);

    public abstract void setVideoPlayer(@Nullable PlaybackState videoPlayer);

    /**
     * All four setters are marked nullable, so binding code that reads these fields has to handle
     * a missing media state, listener, item or player.
     */
    protected ViewVisibility media;
    protected NewsInteractions listener;
    protected News item;
    protected PlaybackState videoPlayer;
}
