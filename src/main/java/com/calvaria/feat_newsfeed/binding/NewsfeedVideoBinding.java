/*
 * Declares a video news row binding with nullable handler, item and playerState variables for a
 * subclass to store and bind. It also holds six view references, including a TextureVideoView and
 * a thumbnail, fixed at construction. NewsfeedVideoBindingImpl implements the three setters. It
 * fills the text and thumbnail from the item's link and switches the icon, progress and thumbnail
 * visibility from the playback state.
 */
package com.calvaria.feat_newsfeed.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.lib_media_video.PlaybackState;
import com.calvaria.model.news.News;
import com.calvaria.ui.custom.TextureVideoView;

public abstract class NewsfeedVideoBinding extends ViewDataBinding {

    protected NewsInteractions handler;

    protected News item;

    /**
     * The implementation treats null as any state other than PLAYING, which keeps the play icon
     * shown.
     */
    protected PlaybackState playerState;

    public final TextView title;

    public final TextView subtitle;

    public final TextureVideoView videoView;

    public final TextView author;

    public final ImageView playIcon;

    public final SimpleDraweeView thumbnail;

    protected NewsfeedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView title, TextView subtitle, TextureVideoView videoView,
                                   TextView author, ImageView playIcon, SimpleDraweeView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.videoView = videoView;
        this.author = author;
        this.playIcon = playIcon;
        this.thumbnail = thumbnail;
    }

    public abstract void setHandler(@Nullable NewsInteractions handler);

    public abstract void setItem(@Nullable News item);

    public abstract void setPlayerState(@Nullable PlaybackState playerState);
}
