/*
 * Binds a video news row. The item's link supplies the author, title, subtitle and thumbnail
 * image. The PlaybackState decides which of the progress bar, overlay icons, play icon and
 * thumbnail are visible. Each setter sets a dirtyFlags bit (handler 0x1, item 0x2, playerState
 * 0x4, full refresh 0x8) and requests a rebind. executeBindings claims the bits under the lock and
 * updates the link views under mask 0xA and the state views under mask 0xC, so a state change
 * never re-reads the link. Taps on author, title and subtitle all open the link's URL.
 */
package com.calvaria.feat_newsfeed.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.BR;
import com.calvaria.feat_newsfeed.FeedIds;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_newsfeed.handlers.click.ClickHandler;
import com.calvaria.lib_media_video.PlaybackState;
import com.calvaria.model.link.Link;
import com.calvaria.model.news.News;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.custom.TextureVideoView;

public class NewsfeedVideoBindingImpl extends NewsfeedVideoBinding implements ClickHandler.ClickCallback {

    // static layout data
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The video view is the only view found by id, landing in slot 9 of the mapped array; the
     * other views are found by tag.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(FeedIds.videoView, 9);
    }

    // views
    @NonNull
    private final ProgressBar loadingProgress;
    @NonNull
    private final ImageView overlayPlay;
    @NonNull
    private final ImageView overlayPause;
    @NonNull
    private final RelativeLayout rootLayout;

    // handlers
    @NonNull
    private final View.OnClickListener titleClick;
    @NonNull
    private final View.OnClickListener subtitleClick;
    @NonNull
    private final View.OnClickListener authorClick;

    // internal
    private long dirtyFlags = -1L;

    public NewsfeedVideoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 8 come from tags and 9 from the id entry above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setHandler(@Nullable NewsInteractions handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable News item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPlayerState(@Nullable PlaybackState playerState) {
        this.playerState = playerState;
        synchronized (this) {
            // 0x4 lies only in the 0xC state mask, so play and pause changes leave the text and
            // image alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.playerState);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks and alone gates the click listeners, so it refreshes the
            // whole row.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Click handler
     */

    @Override
    public final void onItemClick(int id, View view) {
        // check which element was clicked
        switch (id) {
            // All three cases behave alike. With a handler, an item and a link present, they pass
            // the link's URL to onOpenUrl; any null stops the tap silently.
            case 1: // author
                NewsInteractions handler1 = handler;
                boolean b1 = handler1 != null;
                News item1 = item;

                if (b1 && item1 != null) {
                    Link link1 = item1.getLink();

                    if (link1 != null) {
                        handler1.onOpenUrl(link1.getUrl());
                    }
                }
                break;
            case 2: // title
                NewsInteractions handler2 = handler;
                boolean b2 = handler2 != null;
                News item2 = item;

                if (b2 && item2 != null) {
                    Link link2 = item2.getLink();

                    if (link2 != null) {
                        handler2.onOpenUrl(link2.getUrl());
                    }
                }
                break;
            case 3: // subtitle
                NewsInteractions handler3 = handler;
                boolean b3 = handler3 != null;
                News item3 = item;

                if (b3 && item3 != null) {
                    Link link3 = item3.getLink();

                    if (link3 != null) {
                        handler3.onOpenUrl(link3.getUrl());
                    }
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        News item1 = this.item;
        PlaybackState playerState = this.playerState;

        // 0xA is item or full refresh, the only inputs to the link views.
        long part3 = dirtyFlags & 0xAL;
        String authorText = null;
        boolean authorVisible = false;
        String titleText = null;
        boolean titleVisible = false;
        String subtitleText = null;
        String imageUrl = null;

        if (part3 != 0L) {

            Link link = null;
            if (item1 != null) {
                // link
                link = item1.getLink();
            }


            if (link != null) {
                // author
                authorText = link.getAuthor();

                // title
                titleText = link.getTitle();

                // subtitle
                subtitleText = link.getSubtitle();

                // image
                imageUrl = link.getImageUrl();
            }

            // A null or empty author or title hides its view. The subtitle is only given text and
            // is never hidden here.
            authorVisible = !TextUtils.isEmpty(authorText);
            titleVisible = !TextUtils.isEmpty(titleText);
        }


        // 0xC is player state or full refresh.
        long part4 = dirtyFlags & 0xCL;
        boolean isLoading = false;
        boolean isReady = false;
        boolean showPlay = false;

        if (part4 != 0L) {
            // loading
            isLoading = playerState == PlaybackState.LOADING;
            // ready
            isReady = playerState == PlaybackState.READY;

            // Any state except PLAYING, including null, shows the play icon.
            showPlay = playerState != PlaybackState.PLAYING;

            if (part4 != 0L) {
                dirtyFlags |= isLoading ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xCL) != 0L) {
                // Records readiness as a bit: 0x20 when ready, 0x10 when not. isPaused is only
                // worked out in the not-ready case, the only case where it affects showIcons.
                dirtyFlags |= isReady ? 0x20L : 0x10L;
            }
        }

        // compute silent data changes

        long part5 = dirtyFlags & 0x10L;
        boolean isPaused = false;

        if (part5 != 0L) {
            // isPaused
            isPaused = playerState == PlaybackState.PAUSED;
        }
        long part6 = dirtyFlags & 0xCL;
        boolean showIcons = false;
        boolean showThumbnail = false;

        // Worked cases: LOADING shows progress and thumbnail but no overlays. READY shows the
        // thumbnail and both overlays. PAUSED shows the overlays only. PLAYING hides all of these
        // and the play icon as well.
        if (part6 != 0L) {
            // show thumbnail
            showThumbnail = isLoading || isReady;
            // show icons
            showIcons = isReady || isPaused;
        }

        // reflect data changes

        if ((dirtyFlags & 0x8L) != 0L) {
            // The listeners are fixed objects, so they only need attaching on a full refresh.
            this.title.setOnClickListener(this.titleClick);

            this.subtitle.setOnClickListener(this.subtitleClick);

            this.author.setOnClickListener(this.authorClick);
        }


        // data binding for the link
        if ((dirtyFlags & 0xAL) != 0L) {
            // Text and visibility are set together for author and title, so an empty value is both
            // written and hidden.
            TextViewBindingAdapter.setText(this.author, authorText);
            BindingAdapters.setVisibleOrGone(this.author, authorVisible);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            TextViewBindingAdapter.setText(this.title, titleText);
            BindingAdapters.setVisibleOrGone(this.title, titleVisible);
            BindingAdapters.loadImage(this.thumbnail, imageUrl);
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            BindingAdapters.setVisibleOrGone(this.loadingProgress, isLoading);
            // The play and pause overlays share one flag, so they always appear or disappear
            // together.
            BindingAdapters.setVisibleOrGone(this.overlayPlay, showIcons);
            BindingAdapters.setVisibleOrGone(this.overlayPause, showIcons);
            BindingAdapters.setVisibleOrGone(this.playIcon, showPlay);
            BindingAdapters.setVisibleOrGone(this.thumbnail, showThumbnail);
        }
    }

    private NewsfeedVideoBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Slots 7 (title), 8 (subtitle), 9 (video), 6 (author), 2 (play icon) and 1 (thumbnail) go
        // to the base class; 0, 3, 4 and 5 stay here.
        super(bindingComponent, root, 0, (TextView) bindings[7],
                (TextView) bindings[8], (TextureVideoView) bindings[9], (TextView) bindings[6],
                (ImageView) bindings[2], (SimpleDraweeView) bindings[1]);

        this.title.setTag(null);

        this.subtitle.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.loadingProgress = (ProgressBar) bindings[3];
        this.loadingProgress.setTag(null);

        this.overlayPlay = (ImageView) bindings[4];
        this.overlayPlay.setTag(null);

        this.overlayPause = (ImageView) bindings[5];
        this.overlayPause.setTag(null);

        this.author.setTag(null);

        this.playIcon.setTag(null);

        this.thumbnail.setTag(null);

        setRootTag(root);
        // listeners
        this.titleClick = new ClickHandler(this, 2);
        this.subtitleClick = new ClickHandler(this, 3);
        this.authorClick = new ClickHandler(this, 1);
        // Replaces the initial -1 with the full-refresh bit, so the first pass binds every view
        // and listener.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the base class (count 0), so nothing reports a
        // field change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than handler, item and playerState.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((NewsInteractions) variable);
        } else if (BR.item == variableId) {
            setItem((News) variable);
        } else if (BR.playerState == variableId) {
            setPlayerState((PlaybackState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
