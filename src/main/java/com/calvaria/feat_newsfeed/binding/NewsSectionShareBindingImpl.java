/*
 * Binds a shared news entry to a feed card. Each setter stores one of four variables (item, media,
 * videoPlayer, listener), marks a dirty bit and requests a rebind. executeBindings later snapshots
 * those bits and writes only to the views whose inputs changed. Nearly all content comes from the
 * item's parent post: its type, link provider, album items and files decide which sections show.
 * The included compact binding (details) gets the post and listener and is executed at the end of
 * each pass, and ten click handlers route taps through onItemClick to the listener.
 */
package com.calvaria.feat_newsfeed.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daimajia.slider.library.SliderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_newsfeed.BR;
import com.calvaria.feat_newsfeed.FeedIds;
import com.calvaria.feat_newsfeed.FeedLayoutIds;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_newsfeed.handlers.click.ClickHandler;
import com.calvaria.lib_media_video.PlaybackState;
import com.calvaria.model.album.Album;
import com.calvaria.model.album.AlbumItem;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.link.Link;
import com.calvaria.model.location.Place;
import com.calvaria.model.news.LinkProvider;
import com.calvaria.model.news.News;
import com.calvaria.model.news.NewsFile;
import com.calvaria.model.news.NewsType;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.custom.TextureVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ClickCallback so that every ClickHandler created in the constructor calls back into
 * onItemClick with its own index.
 */
public class NewsSectionShareBindingImpl extends NewsSectionShareBinding implements ClickHandler.ClickCallback {

    /**
     * Describes the one included layout: the view in slot 17 hosts news_section_job, whose binding
     * fills slot 40 and becomes details.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps three view ids with no binding expressions to slots 41 to 43, so mapBindings can still
     * hand them to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mediaFrame;
    @NonNull
    private final RelativeLayout videoContainer;
    @NonNull
    private final ProgressBar loadingProgress;
    @NonNull
    private final ImageView playIcon;
    @NonNull
    private final ImageView pauseIcon;
    @NonNull
    private final FrameLayout albumFrame;
    @NonNull
    private final FrameLayout websiteFrame;
    @NonNull
    private final LinearLayout jobLayout;
    @NonNull
    private final ImageView avatarView;
    @NonNull
    private final SimpleDraweeView thumbnailView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView dateView;
    @NonNull
    private final FrameLayout shareFrame;
    @NonNull
    private final RelativeLayout pictureContainer;
    @NonNull
    private final LinearLayout eventLayout;
    @NonNull
    private final ConstraintLayout attachmentLayout;
    @NonNull
    private final FrameLayout reminderFrame;
    @NonNull
    private final MaterialButton actionButton;
    @NonNull
    private final LinearLayout uploadLayout;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final TextView ctaView;
    @NonNull
    private final FrameLayout pictureFrame;
    @NonNull
    private final SimpleDraweeView coverImage;
    // 0x1 details, 0x2 item, 0x4 media, 0x8 videoPlayer, 0x10 listener, 0x20 full rebind;
    // higher bits are derived during executeBindings
    private long dirtyFlags;
    /**
     * Attached to jobLayout. Index 6 makes onItemClick open the URL of the parent post's link.
     */
    @Nullable
    private final View.OnClickListener authorClickListener;

    /**
     * Attached to caption. Index 10 opens the album of the parent post's first media item.
     */
    @Nullable
    private final View.OnClickListener shareClickListener;
    /**
     * Attached to pictureFrame. Index 5 opens the parent post's own album.
     */
    @Nullable
    private final View.OnClickListener pictureClickListener;
    /**
     * Attached to descriptionView. Index 4 opens the parent post owner's profile.
     */
    @Nullable
    private final View.OnClickListener descriptionClickListener;
    /**
     * Attached to actionButton. Index 8 saves the parent post, and the button's enabled state
     * follows the media variable.
     */
    @Nullable
    private final View.OnClickListener actionClickListener;
    /**
     * Attached to cover. Index 3 opens the parent post owner's profile, the same action as index
     * 4.
     */
    @Nullable
    private final View.OnClickListener attachmentClickListener;
    /**
     * Attached to mediaContainer. Index 9 follows the parent post's author.
     */
    @Nullable
    private final View.OnClickListener jobClickListener;
    /**
     * Attached to eventLayout. Index 2 likes the parent post.
     */
    @Nullable
    private final View.OnClickListener eventClickListener;
    /**
     * Attached to buttons. Index 1 hides the item itself rather than its parent.
     */
    @Nullable
    private final View.OnClickListener linkClickListener;
    /**
     * Attached to pictureContainer. Index 7 bookmarks the parent post.
     */
    @Nullable
    private final View.OnClickListener reminderClickListener;


    /**
     * mapBindings walks the inflated tree and fills a 44-slot array, one slot per bound,
     * id-bearing or included view; slot 40 holds the included binding.
     */
    public NewsSectionShareBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 44, sIncludes, sViewsWithIds));
    }

    private NewsSectionShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; field 0 is the included details binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
                , (TextView) bindings[43]
                , (ImageView) bindings[42]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[33]
                , (TextView) bindings[39]
                , (TextView) bindings[28]
                , (TextView) bindings[27]
                , (TextView) bindings[29]
                , (ImageView) bindings[31]
                , (FrameLayout) bindings[36]
                , (TextView) bindings[7]
                , (SimpleDraweeView) bindings[26]
                , (SimpleDraweeView) bindings[4]
                , (NewsfeedCompactBinding) bindings[40]
                , (SimpleDraweeView) bindings[38]
                , (SliderLayout) bindings[10]
                , (SliderLayout) bindings[37]
                , (TextureVideoView) bindings[41]
                , (ImageView) bindings[13]
                , (SimpleDraweeView) bindings[12]
        );
        // Marks everything dirty during construction; invalidateAll at the end replaces this with
        // the single full-rebind bit.
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate each bound view, so those tags no longer
        // remain on the views.
        this.buttons.setTag(null);
        this.subtitle.setTag(null);
        this.caption.setTag(null);
        this.footer.setTag(null);
        this.label.setTag(null);
        this.badge.setTag(null);
        this.avatar.setTag(null);
        this.mediaContainer.setTag(null);
        this.counter.setTag(null);
        this.thumbnail.setTag(null);
        this.mediaFrame = (FrameLayout) bindings[0];
        this.mediaFrame.setTag(null);
        this.videoContainer = (RelativeLayout) bindings[11];
        this.videoContainer.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[14];
        this.loadingProgress.setTag(null);
        this.playIcon = (ImageView) bindings[15];
        this.playIcon.setTag(null);
        this.pauseIcon = (ImageView) bindings[16];
        this.pauseIcon.setTag(null);
        this.albumFrame = (FrameLayout) bindings[17];
        this.albumFrame.setTag(null);
        this.websiteFrame = (FrameLayout) bindings[18];
        this.websiteFrame.setTag(null);
        this.jobLayout = (LinearLayout) bindings[19];
        this.jobLayout.setTag(null);
        this.avatarView = (ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.thumbnailView = (SimpleDraweeView) bindings[20];
        this.thumbnailView.setTag(null);
        this.subtitleView = (TextView) bindings[21];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) bindings[22];
        this.titleView.setTag(null);
        this.dateView = (TextView) bindings[23];
        this.dateView.setTag(null);
        this.shareFrame = (FrameLayout) bindings[24];
        this.shareFrame.setTag(null);
        this.pictureContainer = (RelativeLayout) bindings[25];
        this.pictureContainer.setTag(null);
        this.eventLayout = (LinearLayout) bindings[3];
        this.eventLayout.setTag(null);
        this.attachmentLayout = (ConstraintLayout) bindings[30];
        this.attachmentLayout.setTag(null);
        this.reminderFrame = (FrameLayout) bindings[32];
        this.reminderFrame.setTag(null);
        this.actionButton = (MaterialButton) bindings[34];
        this.actionButton.setTag(null);
        this.uploadLayout = (LinearLayout) bindings[35];
        this.uploadLayout.setTag(null);
        this.descriptionView = (TextView) bindings[5];
        this.descriptionView.setTag(null);
        this.ctaView = (TextView) bindings[6];
        this.ctaView.setTag(null);
        this.pictureFrame = (FrameLayout) bindings[8];
        this.pictureFrame.setTag(null);
        this.coverImage = (SimpleDraweeView) bindings[9];
        this.coverImage.setTag(null);
        this.cover.setTag(null);
        // Registers details as a child binding so that its lifecycle and pending state follow this
        // one.
        setContainedBinding(this.details);
        this.photo.setTag(null);
        this.slider.setTag(null);
        this.gallery.setTag(null);
        this.playButton.setTag(null);
        this.preview.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Each handler captures this callback plus a fixed index. The handlers are final and never
        // change, so executeBindings attaches them only on a full rebind.
        this.authorClickListener = new ClickHandler(this, 6);
        this.shareClickListener = new ClickHandler(this, 10);
        this.pictureClickListener = new ClickHandler(this, 5);
        this.descriptionClickListener = new ClickHandler(this, 4);
        this.actionClickListener = new ClickHandler(this, 8);
        this.attachmentClickListener = new ClickHandler(this, 3);
        this.jobClickListener = new ClickHandler(this, 9);
        this.eventClickListener = new ClickHandler(this, 2);
        this.linkClickListener = new ClickHandler(this, 1);
        this.reminderClickListener = new ClickHandler(this, 7);
        // Must come after every field is assigned, because it also invalidates details and
        // schedules the first executeBindings.
        invalidateAll();
    }

    static {
        // Sized to the same 44 slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(17, new String[]{"news_section_job"}, new int[]{40}, new int[]{FeedLayoutIds.news_section_job});
        sViewsWithIds = new SparseIntArray();
        // Slots 41, 42 and 43 are the last three constructor arguments handed to the superclass.
        sViewsWithIds.put(FeedIds.video_view, 41);
        sViewsWithIds.put(FeedIds.image_view, 42);
        sViewsWithIds.put(FeedIds.text_view, 43);
    }

    /**
     * Only local field 0 (details) is observed, so any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBindingFieldChange((NewsfeedCompactBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change of the included binding counts. Setting bit 0x1 makes
     * hasPendingBindings report work, and returning true lets the base class schedule a rebind.
     */
    private boolean onBindingFieldChange(NewsfeedCompactBinding details, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * The field is written before the bit is set, so the pass triggered by requestRebind reads the
     * new value together with bit 0x4.
     */
    @Override
    public void setMedia(ViewVisibility media) {
        this.media = media;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.media);
        super.requestRebind();
    }

    /**
     * Bit 0x10 only drives details.setHandler. The click handlers read this.listener at click
     * time, so they see the new value even before a rebind.
     */
    @Override
    public void setListener(NewsInteractions listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Bit 0x2 recomputes every value derived from the item and its parent post.
     */
    @Override
    public void setItem(News item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Bit 0x8 recomputes the loading, play and preview visibilities.
     */
    @Override
    public void setVideoPlayer(PlaybackState videoPlayer) {
        this.videoPlayer = videoPlayer;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.videoPlayer);
        super.requestRebind();
    }

    /**
     * Also checks the child, because details can hold pending work while this binding's own bits
     * are clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (details.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, because 0x20 is included in every mask that executeBindings tests
     * (0x20, 0x22, 0x24, 0x28, 0x30), so this one bit forces all blocks to run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        details.invalidateAll();
        requestRebind();
    }

    /**
     * Snapshots and clears the dirty bits under the lock, then works on the local copy. A setter
     * that runs during the pass sets fresh bits and gets another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        News item;
        ViewVisibility media;
        PlaybackState videoPlayer;
        NewsInteractions listener;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        item = this.item;
        media = this.media;
        videoPlayer = this.videoPlayer;
        listener = this.listener;
        // These defaults are what the views receive when the item, its parent or a nested object
        // is null: texts become null and every flag false.
        News post = null;
        String itemContent = null;
        Link link = null;
        NewsType type = null;
        String creationDate = null;
        String linkImage = null;
        String linkTitle = null;
        String linkDisplayUrl = null;
        String linkDescription = null;
        String ownerName = null;
        String ownerAvatar = null;
        String eventLogo = null;
        String eventName = null;
        String eventStartDate = null;
        String locationName = null;
        String albumName = null;
        String albumThumb = null;
        String fileImage = null;
        String fileTitle = null;
        boolean filePdf = false;
        boolean hasPost = false;
        boolean hasContent = false;
        boolean eventType = false;
        boolean albumItemType = false;
        boolean jobType = false;
        boolean pictureType = false;
        boolean attachmentType = false;
        boolean linkType = false;
        boolean multipleAlbumItems = false;
        boolean atMostOneAlbumItem = false;
        boolean multipleFiles = false;
        boolean singleFile = false;
        boolean hasLinkImage = false;
        boolean hasLinkTitle = false;
        boolean hasLinkDescription = false;
        boolean hasOwnerName = false;
        // Runs when the item changed or on a full rebind. itemContent comes from the item, and
        // everything else comes from its parent post.
        if ((dirtyFlags & 0x22L) != 0L) {
            if (item != null) {
                post = item.getParent();
                itemContent = item.getFormattedContent();
            }
            String postContent = null;
            Profile owner = null;
            Event event = null;
            List<AlbumItem> mediaItems = null;
            ArrayList<NewsFile> files = null;
            if (post != null) {
                link = post.getLink();
                postContent = post.getFormattedContent();
                owner = post.getOwner();
                type = post.getPostType();
                creationDate = post.getCreationDate();
                event = post.getEvent();
                mediaItems = post.getMediaItems();
                files = post.getFiles();
            }
            // hasPost alone decides whether mediaFrame is shown, so an item with no parent hides
            // the whole shared section.
            hasPost = post != null;
            if (link != null) {
                linkImage = link.getImageUrl();
                linkTitle = link.getTitle();
                linkDisplayUrl = link.getDisplayUrl();
                linkDescription = link.getDescription();
            }
            // A null or empty parent content counts as empty, which hides counter through
            // hasContent.
            boolean emptyContent = TextUtils.isEmpty(postContent);
            eventType = type == NewsType.event;
            albumItemType = type == NewsType.albumitem;
            jobType = type == NewsType.job;
            pictureType = type == NewsType.picture;
            attachmentType = type == NewsType.attachment;
            linkType = type == NewsType.link;
            // Records which arm of the event test was taken: 0x20000 for event, 0x10000 otherwise.
            // Later lines compare against eventreminder only when 0x10000 is set, so each type is
            // tested at most once.
            if ((dirtyFlags & 0x22L) != 0L) {
                if (eventType) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // 0x80 for albumitem, 0x40 otherwise. albumCreateType below is compared only under
            // 0x40.
            if ((dirtyFlags & 0x22L) != 0L) {
                if (albumItemType) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // A link post sets 0x8000 and 0x200000, which enable the provider checks below. Any
            // other type sets 0x4000 and 0x100000, which nothing later reads.
            if ((dirtyFlags & 0x22L) != 0L) {
                if (linkType) {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x200000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x100000L;
                }
            }
            if (owner != null) {
                ownerName = owner.getName();
                ownerAvatar = owner.getAvatar();
            }
            Place location = null;
            if (event != null) {
                location = event.getLocation();
                eventLogo = event.getLogo();
                eventName = event.getName();
                eventStartDate = event.formatStartDate();
            }
            AlbumItem firstMediaItem = null;
            int mediaItemsSize = 0;
            if (mediaItems != null) {
                // getFromList returns null for an index out of range, so an empty list yields a
                // null first item and no album name or thumbnail, without throwing.
                firstMediaItem = ViewDataBinding.getFromList(mediaItems, 0);
                mediaItemsSize = mediaItems.size();
            }
            NewsFile firstFile = null;
            int filesSize = 0;
            if (files != null) {
                firstFile = ViewDataBinding.getFromList(files, 0);
                filesSize = files.size();
            }
            hasContent = !emptyContent;
            // Picks between the photo and the gallery. For example, with 3 media items
            // multipleAlbumItems is true and only gallery is shown; with 0 or 1 the photo is shown
            // instead.
            multipleAlbumItems = mediaItemsSize > 1;
            multipleFiles = filesSize > 1;
            // Files choose coverImage or slider: 1 file shows coverImage, 2 or more show slider,
            // and 0 shows neither.
            singleFile = filesSize == 1;
            if (location != null) {
                locationName = location.getDisplayName();
            }
            Album album = null;
            if (firstMediaItem != null) {
                album = firstMediaItem.getAlbum();
                albumThumb = firstMediaItem.getNewsfeedThumb();
            }
            // Only the first file feeds the subtitle text, its PDF flag and the cover image, even
            // when several files exist.
            if (firstFile != null) {
                fileImage = firstFile.getPath();
                fileTitle = firstFile.getAbbreviatedTitle();
                filePdf = firstFile.isPdf();
            }
            // Each text field of the link controls the visibility of its own view, so a link with
            // a title but no image shows only the title row.
            hasLinkImage = !TextUtils.isEmpty(linkImage);
            hasLinkTitle = !TextUtils.isEmpty(linkTitle);
            hasLinkDescription = !TextUtils.isEmpty(linkDescription);
            hasOwnerName = !TextUtils.isEmpty(ownerName);
            atMostOneAlbumItem = !multipleAlbumItems;
            if (album != null) {
                albumName = album.getTitle();
            }
        }
        boolean mediaShown = false;
        boolean mediaHidden = false;
        // A null media variable gives a null status, so both flags are false; avatar and
        // reminderFrame are then toggled off and actionButton is disabled.
        if ((dirtyFlags & 0x24L) != 0L) {
            ViewVisibility.ViewVisibilityStatus status = media != null ? media.getStatus() : null;
            mediaShown = status == ViewVisibility.ViewVisibilityStatus.SHOW;
            mediaHidden = status == ViewVisibility.ViewVisibilityStatus.HIDE;
        }
        boolean notPlaying = false;
        boolean loading = false;
        boolean ready = false;
        // PlaybackState is compared by identity. A null videoPlayer therefore counts as not
        // playing, not loading and not ready.
        if ((dirtyFlags & 0x28L) != 0L) {
            notPlaying = videoPlayer != PlaybackState.PLAYING;
            loading = videoPlayer == PlaybackState.LOADING;
            ready = videoPlayer == PlaybackState.READY;
            if ((dirtyFlags & 0x28L) != 0L) {
                // Records whether the state was loading (0x80000) or not (0x40000).
                dirtyFlags |= loading ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x28L) != 0L) {
                // 0x1000 means not ready and gates the paused comparison on the next line.
                if (ready) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        // Example: for PAUSED, ready is false, so 0x1000 is set and paused becomes true; for
        // READY, paused is never compared and stays false.
        boolean paused = (dirtyFlags & 0x1000L) != 0L && videoPlayer == PlaybackState.PAUSED;
        boolean loadingOrReady = false;
        if ((dirtyFlags & 0x28L) != 0L) {
            loadingOrReady = loading ? true : ready;
        }
        // Evaluated only on the non-event arm. The event arm is forced to true below, so both
        // event and eventreminder take the 0x200 path.
        boolean eventReminderType = (dirtyFlags & 0x10000L) != 0L && type == NewsType.eventreminder;
        // Evaluated only on the non-albumitem arm and forced true below for albumitem.
        boolean albumCreateType = (dirtyFlags & 0x40L) != 0L && type == NewsType.albumcreate;
        boolean websiteLink = false;
        boolean otherLink = false;
        // The provider is read only for link posts. websiteLink needs the website provider, while
        // otherLink covers every other provider, null included.
        if ((dirtyFlags & 0x208000L) != 0L) {
            LinkProvider provider = link != null ? link.getProvider() : null;
            websiteLink = (dirtyFlags & 0x200000L) != 0L && provider == LinkProvider.website;
            if ((dirtyFlags & 0x8000L) != 0L) {
                otherLink = provider != LinkProvider.website;
            }
        }
        // Merges the arms: albumitem counts as albumcreate, event counts as eventreminder, and
        // both link flags drop to false unless the type is link. The merged values then pick the
        // next branch bits, 0x800/0x400 and 0x200/0x100.
        if ((dirtyFlags & 0x22L) != 0L) {
            if (albumItemType) {
                albumCreateType = true;
            }
            if (!linkType) {
                otherLink = false;
            }
            if (eventType) {
                eventReminderType = true;
            }
            if (!linkType) {
                websiteLink = false;
            }
            if (albumCreateType) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            if (eventReminderType) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            otherLink = false;
            websiteLink = false;
            eventReminderType = false;
            albumCreateType = false;
        }
        // Example: READY gives true directly, PAUSED gives true through paused, and LOADING or
        // PLAYING give false.
        boolean readyOrPaused = false;
        if ((dirtyFlags & 0x28L) != 0L) {
            readyOrPaused = ready ? true : paused;
        }
        // Compared only when the type was neither albumitem nor albumcreate. As a result
        // albumVisible, and so uploadLayout, is true for albumitem, albumcreate and albumupload.
        boolean albumUploadType = (dirtyFlags & 0x400L) != 0L && type == NewsType.albumupload;
        // Example: for eventshare the type is not event, so 0x10000 is set; eventReminderType is
        // false, so 0x100 is set and this comparison yields true. For event or eventreminder the
        // line below forces it true.
        boolean eventShareType = (dirtyFlags & 0x100L) != 0L && type == NewsType.eventshare;
        boolean albumVisible;
        if ((dirtyFlags & 0x22L) != 0L) {
            if (eventReminderType) {
                eventShareType = true;
            }
            albumVisible = albumCreateType ? true : albumUploadType;
        } else {
            albumVisible = false;
            eventShareType = false;
        }
        // Only a full rebind attaches listeners, because they are final and set once in the
        // constructor.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.buttons.setOnClickListener(this.linkClickListener);
            this.caption.setOnClickListener(this.shareClickListener);
            this.mediaContainer.setOnClickListener(this.jobClickListener);
            this.jobLayout.setOnClickListener(this.authorClickListener);
            this.pictureContainer.setOnClickListener(this.reminderClickListener);
            this.eventLayout.setOnClickListener(this.eventClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
            this.descriptionView.setOnClickListener(this.descriptionClickListener);
            this.pictureFrame.setOnClickListener(this.pictureClickListener);
            this.cover.setOnClickListener(this.attachmentClickListener);
        }
        // Applies all values derived from the item in one block, so views in this block are
        // written together whenever bit 0x2 is set.
        if ((dirtyFlags & 0x22L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, fileTitle);
            BindingAdapters.setVisibleOrGone(this.subtitle, filePdf);
            TextViewBindingAdapter.setText(this.caption, albumName);
            TextViewBindingAdapter.setText(this.footer, locationName);
            TextViewBindingAdapter.setText(this.label, eventName);
            TextViewBindingAdapter.setText(this.badge, eventStartDate);
            BindingAdapters.setVisibleOrGone(this.counter, hasContent);
            BindingAdapters.loadImage(this.thumbnail, eventLogo);
            // Hides the whole shared section when the item has no parent post.
            BindingAdapters.setVisibleOrGone(this.mediaFrame, hasPost);
            BindingAdapters.setVisibleOrGone(this.videoContainer, otherLink);
            BindingAdapters.setVisibleOrGone(this.albumFrame, jobType);
            BindingAdapters.setVisibleOrGone(this.websiteFrame, websiteLink);
            BindingAdapters.setVisibleIfNotEmpty(this.avatarView, itemContent);
            BindingAdapters.loadImage(this.thumbnailView, linkImage);
            BindingAdapters.setVisibleOrGone(this.thumbnailView, hasLinkImage);
            TextViewBindingAdapter.setText(this.subtitleView, linkDescription);
            BindingAdapters.setVisibleOrGone(this.subtitleView, hasLinkDescription);
            TextViewBindingAdapter.setText(this.titleView, linkTitle);
            BindingAdapters.setVisibleOrGone(this.titleView, hasLinkTitle);
            TextViewBindingAdapter.setText(this.dateView, linkDisplayUrl);
            // The display URL both fills dateView and decides its visibility.
            BindingAdapters.setVisibleIfNotEmpty(this.dateView, linkDisplayUrl);
            BindingAdapters.setVisibleOrGone(this.shareFrame, eventShareType);
            BindingAdapters.setVisibleOrGone(this.attachmentLayout, attachmentType);
            BindingAdapters.setVisibleOrGone(this.uploadLayout, albumVisible);
            TextViewBindingAdapter.setText(this.descriptionView, ownerName);
            // The owner name's presence also governs ctaView, which shows the creation date, so a
            // post with no owner name hides its date as well.
            BindingAdapters.setVisibleOrGone(this.descriptionView, hasOwnerName);
            BindingAdapters.setLocalizedText(this.ctaView, creationDate);
            BindingAdapters.setVisibleOrGone(this.ctaView, hasOwnerName);
            BindingAdapters.setVisibleOrGone(this.pictureFrame, pictureType);
            BindingAdapters.loadImage(this.coverImage, fileImage);
            BindingAdapters.setVisibleOrGone(this.coverImage, singleFile);
            BindingAdapters.loadImage(this.cover, ownerAvatar);
            // Hands the parent post to the included layout. Its views update when
            // executeBindingsOn runs at the end of this method.
            this.details.setItem(post);
            BindingAdapters.loadImage(this.photo, albumThumb);
            // photo and gallery are complementary; exactly one of them is shown, whatever the
            // album item count.
            BindingAdapters.setVisibleOrGone(this.photo, atMostOneAlbumItem);
            BindingAdapters.setVisibleOrGone(this.slider, multipleFiles);
            BindingAdapters.setVisibleOrGone(this.gallery, multipleAlbumItems);
            // The preview gets the link image here, but its visibility depends on playback state
            // in the 0x28 block.
            BindingAdapters.loadImage(this.preview, linkImage);
        }
        // Depends only on the media variable's status. SHOW toggles reminderFrame, and HIDE
        // toggles avatar and enables actionButton.
        if ((dirtyFlags & 0x24L) != 0L) {
            BindingAdapters.setVisibleOrInvisible(this.avatar, mediaHidden);
            BindingAdapters.setVisibleOrInvisible(this.reminderFrame, mediaShown);
            this.actionButton.setEnabled(mediaHidden);
        }
        // Example for LOADING: loadingProgress and preview get true, playIcon and pauseIcon get
        // false, and playButton gets true because the state is not PLAYING.
        if ((dirtyFlags & 0x28L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.loadingProgress, loading);
            BindingAdapters.setVisibleOrGone(this.playIcon, readyOrPaused);
            BindingAdapters.setVisibleOrGone(this.pauseIcon, readyOrPaused);
            BindingAdapters.setVisibleOrGone(this.playButton, notPlaying);
            BindingAdapters.setVisibleOrGone(this.preview, loadingOrReady);
        }
        // Runs when the listener changed or on a full rebind.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.details.setHandler(listener);
        }
        // Runs the child's pending bindings synchronously after setItem and setHandler, so the
        // include shows the same post within this pass.
        ViewDataBinding.executeBindingsOn(this.details);
    }

    /**
     * Reads this.listener and this.item at click time rather than the values last bound. A missing
     * listener makes every case do nothing.
     */
    @Override
    public final void onItemClick(int index, View v) {
        switch (index) {
            // The only case that passes the item itself, and it calls the listener even when the
            // item is null.
            case 1: {
                NewsInteractions listener = this.listener;
                News item = this.item;
                if (listener != null) {
                    listener.onHideNews(item);
                }
                break;
            }
            // Cases 2, 7, 8 and 9 pass item.getParent(), which may be null, after checking only
            // that the item is present.
            case 2: {
                NewsInteractions listener = this.listener;
                News item = this.item;
                if (listener != null) {
                    if (item != null) {
                        listener.onLikeNews(item.getParent());
                    }
                }
                break;
            }
            case 3: {
                NewsInteractions listener = this.listener;
                News item = this.item;
                if (listener != null) {
                    if (item != null) {
                        News itemParent = item.getParent();
                        if (itemParent != null) {
                            listener.onOpenProfile(itemParent.getOwner());
                        }
                    }
                }
                break;
            }
            case 4: {
                NewsInteractions listener = this.listener;
                News item = this.item;
                if (listener != null) {
                    if (item != null) {
                        News itemParent = item.getParent();
                        if (itemParent != null) {
                            listener.onOpenProfile(itemParent.getOwner());
                        }
                    }
                }
                break;
            }
            // Opens the parent's own album, unlike case 10, which opens the album of the parent's
            // first media item.
            case 5: {
                NewsInteractions listener = this.listener;
                News item = this.item;
                if (listener != null) {
                    if (item != null && item.getParent() != null) {
                        listener.onOpenAttachment(item.getParent().getAlbum());
                    }
                }
                break;
            }
            // Each level is null-checked, so a post without a link makes the tap do nothing.
            case 6: {
                NewsInteractions listener = this.listener;
                News item = this.item;
                if (listener != null) {
                    if (item != null) {
                        News itemParent = item.getParent();
                        if (itemParent != null) {
                            Link link = itemParent.getLink();
                            if (link != null) {
                                listener.onOpenUrl(link.getUrl());
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                NewsInteractions listener = this.listener;
                News item = this.item;
                if (listener != null) {
                    if (item != null) {
                        listener.onBookmarkNews(item.getParent());
                    }
                }
                break;
            }
            case 8: {
                NewsInteractions listener = this.listener;
                News item = this.item;
                if (listener != null) {
                    if (item != null) {
                        listener.onSaveNews(item.getParent());
                    }
                }
                break;
            }
            case 9: {
                NewsInteractions listener = this.listener;
                News item = this.item;
                if (listener != null) {
                    if (item != null) {
                        listener.onFollowAuthor(item.getParent());
                    }
                }
                break;
            }
            // With no media items, getFromList returns null and the tap is ignored.
            case 10: {
                NewsInteractions listener = this.listener;
                News item = this.item;
                if (listener != null) {
                    if (item != null) {
                        News itemParent = item.getParent();
                        if (itemParent != null) {
                            List<AlbumItem> mediaItems = itemParent.getMediaItems();
                            if (mediaItems != null) {
                                AlbumItem firstMediaItem = ViewDataBinding.getFromList(mediaItems, 0);
                                if (firstMediaItem != null) {
                                    listener.onOpenAttachment(firstMediaItem.getAlbum());
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Dispatches by BR id to the typed setter. The cast throws ClassCastException if the value has
     * the wrong type for that id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.media == variableId) {
            setMedia((ViewVisibility) variable);
        } else if (BR.listener == variableId) {
            setListener((NewsInteractions) variable);
        } else if (BR.item == variableId) {
            setItem((News) variable);
        } else if (BR.videoPlayer == variableId) {
            setVideoPlayer((PlaybackState) variable);
        } else {
            // Returning false tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }
}
