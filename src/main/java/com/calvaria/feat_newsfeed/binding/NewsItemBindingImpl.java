/*
 * Binds one newsfeed card: it takes a News post, a visibility state, a Profile, a Boolean and a
 * NewsInteractions listener and pushes them into twelve included child bindings, showing only the
 * section container that matches the post type. Setters and child-change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, derives
 * extra condition bits from the post type and link provider, and sets container visibility and
 * child variables. It then flushes every child in the same pass. Clicks on the job container reach
 * onItemClick, which forwards the current post to the listener's onLikeNews.
 */
package com.calvaria.feat_newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvaria.feat_newsfeed.BR;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_newsfeed.R;
import com.calvaria.feat_newsfeed.handlers.click.ClickHandler;
import com.calvaria.model.link.Link;
import com.calvaria.model.news.LinkProvider;
import com.calvaria.model.news.News;
import com.calvaria.model.news.NewsType;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

public class NewsItemBindingImpl extends NewsItemBinding implements ClickHandler.ClickCallback {

    /**
     * Describes which layouts are included in which container of the 22-slot layout: per call, the
     * first index is the parent container's slot, the names and layout ids say what is included,
     * and the int array gives the slot each included binding lands in.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Container slot 1 holds four includes, landing in slots 10, 11, 20 and 21; each container
        // from slot 2 to 9 holds one, landing in slots 12 to 19 in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"news_section_header", "news_section_text", "news_section_footer", "news_section_comments"},
            new int[] {10, 11, 20, 21},
            new int[] {R.layout.news_section_header, R.layout.news_section_text,
                R.layout.news_section_footer, R.layout.news_section_comments});
        sIncludes.setIncludes(2, 
            new String[] {"news_section_job"},
            new int[] {12},
            new int[] {R.layout.news_section_job});
        sIncludes.setIncludes(3, 
            new String[] {"news_section_attachment"},
            new int[] {13},
            new int[] {R.layout.news_section_attachment});
        sIncludes.setIncludes(4, 
            new String[] {"news_section_event"},
            new int[] {14},
            new int[] {R.layout.news_section_event});
        sIncludes.setIncludes(5, 
            new String[] {"news_section_picture"},
            new int[] {15},
            new int[] {R.layout.news_section_picture});
        sIncludes.setIncludes(6, 
            new String[] {"news_section_album"},
            new int[] {16},
            new int[] {R.layout.news_section_album});
        sIncludes.setIncludes(7, 
            new String[] {"news_section_share"},
            new int[] {17},
            new int[] {R.layout.news_section_share});
        sIncludes.setIncludes(8, 
            new String[] {"news_section_link_video"},
            new int[] {18},
            new int[] {R.layout.news_section_link_video});
        sIncludes.setIncludes(9, 
            new String[] {"news_section_link_website"},
            new int[] {19},
            new int[] {R.layout.news_section_link_website});
        // Null because no view is located by its id alone; every slot is a tagged container or an
        // included binding.
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout container;
    /**
     * Containers at binding slots 1 to 9; executeBindings shows or hides each with
     * BindingAdapters.setVisibleOrGone, except jobContainer, which only receives the click
     * listener.
     */
    private final LinearLayout jobContainer;
    private final FrameLayout albumContainer;
    private final FrameLayout linkContainer;
    private final FrameLayout pictureContainer;
    private final FrameLayout reminderContainer;
    private final FrameLayout attachmentContainer;
    private final FrameLayout eventContainer;
    private final FrameLayout shareContainer;
    private final FrameLayout websiteContainer;
    /**
     * Included bindings at slots 13, 14 and 19 that the base class does not expose; they are bound
     * like the public children but have no case in onFieldChange.
     */
    private final CardStateBinding mboundView13;
    private final NewsfeedHeaderBinding mboundView14;
    private final NewsfeedFooterBinding mboundView19;
    /**
     * Built once with source id 1 and attached to jobContainer on a full rebind; onItemClick does
     * not look at the id.
     */
    private final View.OnClickListener clickListener;

    public NewsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 22-slot array with the views and
        // included bindings that the private constructor then casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private NewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count, matching cases 0 to 8 in onFieldChange; the nine slots
        // passed here become the public child fields, e.g. slot 15 becomes header and slot 21
        // becomes footer.
        super(bindingComponent, root, 9
            , (BaseSliderBinding) bindings[15]
            , (SliderItemBinding) bindings[16]
            , (UserRowBinding) bindings[21]
            , (NewsSectionHeaderBinding) bindings[10]
            , (NewsfeedPreviewBinding) bindings[20]
            , (NewsfeedCompactBinding) bindings[12]
            , (NewsSectionTextBinding) bindings[11]
            , (NewsSectionShareBinding) bindings[17]
            , (NewsfeedVideoBinding) bindings[18]
            );
        this.container = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the same is done for each
        // container below.
        this.container.setTag(null);
        this.jobContainer = (LinearLayout) bindings[1];
        this.jobContainer.setTag(null);
        this.albumContainer = (FrameLayout) bindings[6];
        this.albumContainer.setTag(null);
        this.linkContainer = (FrameLayout) bindings[8];
        this.linkContainer.setTag(null);
        this.pictureContainer = (FrameLayout) bindings[5];
        this.pictureContainer.setTag(null);
        this.reminderContainer = (FrameLayout) bindings[4];
        this.reminderContainer.setTag(null);
        this.attachmentContainer = (FrameLayout) bindings[2];
        this.attachmentContainer.setTag(null);
        this.eventContainer = (FrameLayout) bindings[3];
        this.eventContainer.setTag(null);
        this.shareContainer = (FrameLayout) bindings[7];
        this.shareContainer.setTag(null);
        this.websiteContainer = (FrameLayout) bindings[9];
        this.websiteContainer.setTag(null);
        this.mboundView13 = (CardStateBinding) bindings[13];
        // Registers each included binding as contained in this one; all twelve children are
        // registered here.
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (NewsfeedHeaderBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView19 = (NewsfeedFooterBinding) bindings[19];
        setContainedBinding(this.mboundView19);
        setContainedBinding(this.footer);
        setContainedBinding(this.attachment);
        setContainedBinding(this.share);
        setContainedBinding(this.body);
        setContainedBinding(this.text);
        setContainedBinding(this.comments);
        setContainedBinding(this.job);
        setContainedBinding(this.event);
        setContainedBinding(this.header);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        // Starts with a full rebind so that the first executeBindings pushes every value and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 14 alone marks a full rebind; it lies inside every variable mask in
                // executeBindings (0x4200, 0x6000, 0x4400, 0x4800, 0x5000), so each block runs.
                // Assigning instead of OR-ing drops the all-ones initial value.
                mDirtyFlags = 0x4000L;
        }
        // Children are invalidated too, so each re-pushes all of its values when flushed at the
        // end of executeBindings.
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView19.invalidateAll();
        footer.invalidateAll();
        attachment.invalidateAll();
        share.invalidateAll();
        body.invalidateAll();
        text.invalidateAll();
        comments.invalidateAll();
        job.invalidateAll();
        event.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or any of the twelve children reports pending
        // work; the children are asked after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (attachment.hasPendingBindings()) {
            return true;
        }
        if (share.hasPendingBindings()) {
            return true;
        }
        if (body.hasPendingBindings()) {
            return true;
        }
        if (text.hasPendingBindings()) {
            return true;
        }
        if (comments.hasPendingBindings()) {
            return true;
        }
        if (job.hasPendingBindings()) {
            return true;
        }
        if (event.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setEvent(ViewVisibility Event) {
        // Stored in field feed under bit 10 (0x400); executeBindings passes it to
        // mboundView13.setState and event.setMedia.
        this.feed = Event;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    @Override
    public void setFeedItem(Profile FeedItem) {
        // Bit 11 (0x800): the profile goes to footer, comments and attachment.
        this.item = FeedItem;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.feedItem);
        super.requestRebind();
    }
    @Override
    public void setPost(News Post) {
        // Bit 9 (0x200): the post drives both the type-based container visibility and every
        // child's item or post.
        this.section = Post;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }
    @Override
    public void setAuthor(NewsInteractions Author) {
        // Bit 13 (0x2000) sends the listener to all twelve children; onItemClick reads this field
        // at click time.
        this.sectionHeader = Author;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean Enabled) {
        // Bit 12 (0x1000) reaches only text.setEnabled.
        this.showComments = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 8 map to the nine public children, and each handler sets the bit of
        // the same number (0x1 up to 0x100). No block in executeBindings tests bits 0 to 8, so
        // such a change leads only to the trailing flush of the children.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((NewsSectionHeaderBinding) object, fieldId);
            case 1 :
                return onChangeFooter((NewsfeedPreviewBinding) object, fieldId);
            case 2 :
                return onChangeComments((UserRowBinding) object, fieldId);
            case 3 :
                return onChangeText((NewsSectionTextBinding) object, fieldId);
            case 4 :
                return onChangeLinkVideo((NewsfeedVideoBinding) object, fieldId);
            case 5 :
                return onChangeJob((NewsfeedCompactBinding) object, fieldId);
            case 6 :
                return onChangePicture((BaseSliderBinding) object, fieldId);
            case 7 :
                return onChangeShare((NewsSectionShareBinding) object, fieldId);
            case 8 :
                return onChangeAlbum((SliderItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(NewsSectionHeaderBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit and returns true; a single-property
        // change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(NewsfeedPreviewBinding Footer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComments(UserRowBinding Comments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(NewsSectionTextBinding Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinkVideo(NewsfeedVideoBinding LinkVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeJob(NewsfeedCompactBinding Job, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePicture(BaseSliderBinding Picture, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShare(NewsSectionShareBinding Share, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbum(SliderItemBinding Album, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Both fields are read at click time, so a null post is still forwarded; nothing happens
        // while no listener is set.
        News section = this.section;
        NewsInteractions sectionHeader = this.sectionHeader;
        if (sectionHeader != null) {
            sectionHeader.onLikeNews(section);
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set by setters during this pass stay in
        // mDirtyFlags for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        News section = this.section;
        ViewVisibility feed = this.feed;
        Profile item = this.item;
        Boolean showComments = this.showComments;
        NewsInteractions sectionHeader = this.sectionHeader;
        // 0x4200 means bit 9 (post set) or bit 14 (full rebind); all post-derived values are
        // recomputed only then.
        long sectionDirty = dirtyFlags & 0x4200L;
        LinkProvider noProvider = null;
        // Starts true so that on a link post a Vimeo provider leaves it true; for any other
        // provider it is replaced by isYoutube.
        boolean videoProvider = true;
        boolean noVideo = false;
        NewsType postType;
        boolean isJob;
        boolean isAttachment;
        boolean isEvent;
        boolean isLink;
        boolean isAlbumItem;
        boolean isPicture;
        boolean isShare;
        if (sectionDirty != 0) {
            // A null post gives a null type, so every is* flag is false and every type container
            // ends hidden.
            if (section != null) {
                postType = section.getPostType();
            } else {
                postType = null;
            }
            isJob = postType == NewsType.job;
            isAttachment = postType == NewsType.attachment;
            isEvent = postType == NewsType.event;
            isShare = postType == NewsType.share;
            isPicture = postType == NewsType.picture;
            isAlbumItem = postType == NewsType.albumitem;
            isLink = postType == NewsType.link;
            // Each decision sets one of a pair of high bits (0x100000 for an event, 0x80000
            // otherwise); later steps test these bits instead of repeating the comparison.
            if (isEvent) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
            if (isAlbumItem) {
                dirtyFlags |= 0x10000000L;
            } else {
                dirtyFlags |= 0x8000000L;
            }
            // A link post sets 0x40000, which gates the video-provider check, and 0x1000000, which
            // gates the website check.
            if (isLink) {
                dirtyFlags |= 0x40000L | 0x1000000L;
            } else {
                dirtyFlags |= 0x20000L | 0x800000L;
            }
        } else {
            postType = null;
            isEvent = false;
            isLink = false;
            isShare = false;
            isPicture = false;
            isAlbumItem = false;
            isJob = false;
            isAttachment = false;
        }
        LinkProvider linkProvider;
        boolean isVimeo;
        boolean websiteVisible;
        // 0x1040000 is set only for link posts, so the link and its provider are read only then; a
        // link post without a link gets a null provider.
        if ((dirtyFlags & 0x1040000L) != 0) {
            Link link;
            if (section != null) {
                link = section.getLink();
            } else {
                link = null;
            }
            linkProvider = link != null ? link.getType() : noProvider;
            // Example: a link post whose provider is website gives true here, and the step below
            // keeps it because isLink holds.
            websiteVisible = (dirtyFlags & 0x1000000L) != 0 && linkProvider == LinkProvider.website;
            if ((dirtyFlags & 0x40000L) != 0) {
                // Vimeo sets 0x4000000 and any other provider 0x2000000; only the latter lets
                // isYoutube be tested below.
                isVimeo = linkProvider == LinkProvider.vimeo;
                if (isVimeo) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            } else {
                isVimeo = false;
            }
        } else {
            linkProvider = null;
            isVimeo = false;
            websiteVisible = false;
        }
        // event or eventshare
        boolean isAnyEvent = (dirtyFlags & 0x80000L) != 0 && postType == NewsType.eventshare;
        // albumitem or albumupload
        boolean isAnyAlbumUpload = (dirtyFlags & 0x8000000L) != 0 && postType == NewsType.albumupload;
        // Here isAnyEvent becomes true for event or eventshare, and isAnyAlbumUpload for albumitem
        // or albumupload; their bit pairs 0x400000/0x200000 and 0x10000/0x8000 gate the reminder
        // and album checks that follow.
        if ((dirtyFlags & 0x4200L) != 0) {
            if (isEvent) {
                isAnyEvent = true;
            }
            if (!isLink) {
                websiteVisible = false;
            }
            if (isAlbumItem) {
                isAnyAlbumUpload = true;
            }
            if (isAnyEvent) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
            if (isAnyAlbumUpload) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
        } else {
            // Without a post change no derived value is needed, since every visibility call below
            // sits under the same 0x4200 test.
            websiteVisible = false;
            isAnyAlbumUpload = false;
            isAnyEvent = false;
        }
        // Example: a youtube link has 0x2000000 set, so this is true; a vimeo link never reaches
        // the comparison.
        boolean isYoutube = (dirtyFlags & 0x2000000L) != 0 && linkProvider == LinkProvider.youtube;
        // After the fold below, eventVisible is true for event, eventshare or eventreminder, and
        // albumVisible for albumitem, albumupload or albumcreate.
        boolean eventVisible = (dirtyFlags & 0x200000L) != 0 && postType == NewsType.eventreminder;
        boolean albumVisible = (dirtyFlags & 0x8000L) != 0 && postType == NewsType.albumcreate;
        sectionDirty = dirtyFlags & 0x4200L;
        if (sectionDirty != 0) {
            if (isAnyAlbumUpload) {
                albumVisible = true;
            }
            if (isAnyEvent) {
                eventVisible = true;
            }
        } else {
            albumVisible = false;
            eventVisible = false;
        }
        // Net result: videoProvider is true for a link post whose provider is vimeo or youtube,
        // and false otherwise.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (!isVimeo) {
                videoProvider = isYoutube;
            }
        } else {
            videoProvider = false;
        }
        // && binds before ?:, so the video container shows only when the post changed, is a link
        // and has a video provider. Link plus youtube gives true; link plus website gives false
        // and shows the website container instead.
        boolean linkVideoVisible = sectionDirty != 0 && isLink ? videoProvider : noVideo;
        // The click listener is attached only on a full rebind, which the constructor triggers; a
        // plain post change does not reattach it.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.jobContainer.setOnClickListener(clickListener);
        }
        // Each container depends on the single post type, and the link provider splits video from
        // website, so at most one container is visible. The post then goes to every child.
        if (sectionDirty != 0) {
            BindingAdapters.setVisibleOrGone(this.attachmentContainer, isJob);
            BindingAdapters.setVisibleOrGone(this.eventContainer, isAttachment);
            this.mboundView13.setItem(section);
            BindingAdapters.setVisibleOrGone(this.reminderContainer, eventVisible);
            this.mboundView14.setPost(section);
            BindingAdapters.setVisibleOrGone(this.pictureContainer, isPicture);
            BindingAdapters.setVisibleOrGone(this.albumContainer, albumVisible);
            BindingAdapters.setVisibleOrGone(this.shareContainer, isShare);
            BindingAdapters.setVisibleOrGone(this.linkContainer, linkVideoVisible);
            BindingAdapters.setVisibleOrGone(this.websiteContainer, websiteVisible);
            this.mboundView19.setItem(section);
            this.header.setItem(section);
            this.body.setItem(section);
            this.footer.setItem(section);
            this.comments.setItem(section);
            this.attachment.setPost(section);
            this.job.setItem(section);
            this.text.setPost(section);
            this.event.setItem(section);
            this.share.setItem(section);
        }
        // 0x6000 means the listener changed or a full rebind; the same NewsInteractions instance
        // goes to every child under each child's own setter name.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.mboundView13.setCallbacks(sectionHeader);
            this.mboundView14.setPresenter(sectionHeader);
            this.mboundView19.setHandler(sectionHeader);
            this.header.setListener(sectionHeader);
            this.body.setCallbacks(sectionHeader);
            this.footer.setCallbacks(sectionHeader);
            this.comments.setHandler(sectionHeader);
            this.attachment.setPresenter(sectionHeader);
            this.job.setHandler(sectionHeader);
            this.text.setAuthor(sectionHeader);
            this.event.setListener(sectionHeader);
            this.share.setHandler(sectionHeader);
        }
        // 0x4400 means feed (bit 10) changed or a full rebind.
        if ((dirtyFlags & 0x4400L) != 0) {
            this.mboundView13.setState(feed);
            this.event.setMedia(feed);
        }
        // 0x4800 means item (bit 11) changed or a full rebind.
        if ((dirtyFlags & 0x4800L) != 0) {
            this.footer.setStatus(item);
            this.comments.setPost(item);
            this.attachment.setProfile(item);
        }
        // 0x5000 means showComments (bit 12) changed or a full rebind; a null Boolean is passed on
        // as is.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.text.setEnabled(showComments);
        }
        // Flush every child in this pass so the whole card reflects the values just pushed.
        executeBindingsOn(comments);
        executeBindingsOn(text);
        executeBindingsOn(job);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(header);
        executeBindingsOn(body);
        executeBindingsOn(event);
        executeBindingsOn(share);
        executeBindingsOn(mboundView19);
        executeBindingsOn(attachment);
        executeBindingsOn(footer);
    }

    // bits 0-8: included bindings, bits 9-13: variables, bit 14: full rebind, higher bits: derived conditions
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.event == variableId) {
            setEvent((ViewVisibility) variable);
        } else if (BR.feedItem == variableId) {
            setFeedItem((Profile) variable);
        } else if (BR.post == variableId) {
            setPost((News) variable);
        } else if (BR.listener == variableId) {
            setAuthor((NewsInteractions) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
