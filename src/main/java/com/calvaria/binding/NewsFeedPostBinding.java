/*
 * Binds one news post, with its loading state, author header and nested content sections, to a
 * post-detail layout. Each setter stores its value, sets one bit in dirtyFlags under a lock and
 * asks for a rebind. executeBindings then reads the collected bits in a single pass. From the news
 * type, link provider, resource status and current profile it works out which containers are
 * visible, and it pushes values into views and the included section bindings. Click listeners
 * built in the constructor call back into onItemClick with a numeric source id. The constructor
 * must map every view and create the listeners before its final invalidateAll call.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.R;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_newsfeed.binding.SliderItemBinding;
import com.calvaria.feat_newsfeed.binding.CardStateBinding;
import com.calvaria.feat_newsfeed.binding.NewsfeedHeaderBinding;
import com.calvaria.feat_newsfeed.binding.NewsfeedPreviewBinding;
import com.calvaria.feat_newsfeed.binding.NewsfeedCompactBinding;
import com.calvaria.feat_newsfeed.binding.NewsfeedVideoBinding;
import com.calvaria.feat_newsfeed.binding.NewsfeedFooterBinding;
import com.calvaria.feat_newsfeed.binding.BaseSliderBinding;
import com.calvaria.feat_newsfeed.binding.NewsSectionShareBinding;
import com.calvaria.listener.ClickListener;
import com.calvaria.lib_media_video.PlaybackState;
import com.calvaria.model.link.Link;
import com.calvaria.model.news.LinkProvider;
import com.calvaria.model.news.News;
import com.calvaria.model.news.NewsContext;
import com.calvaria.model.news.NewsType;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.post.PostCallbacks;
import com.calvaria.ui.binding.BindingAdapters;
import com.calvaria.ui.binding2.StatefulItemBaseBinding;
import com.calvaria.ui.image.SingleActionListener;

public class NewsFeedPostBinding extends NewsfeedBinding implements ClickListener.OnItemClickListener {

    /**
     * The table has 33 bound slots. Each setIncludes entry says that the view at index N (0 or 12
     * to 20) hosts an included layout whose binding is stored in slot 21 to 30. For example, index
     * 12 holds news_section_album in slot 21, which the private constructor casts to
     * SliderItemBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(33);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{30}, new int[]{R.layout.loading_state});
        sIncludes.setIncludes(12, new String[]{"news_section_album"}, new int[]{21}, new int[]{R.layout.news_section_album});
        sIncludes.setIncludes(13, new String[]{"news_section_attachment"}, new int[]{22}, new int[]{R.layout.news_section_attachment});
        sIncludes.setIncludes(14, new String[]{"news_section_event"}, new int[]{23}, new int[]{R.layout.news_section_event});
        sIncludes.setIncludes(15, new String[]{"news_section_link_website"}, new int[]{24}, new int[]{R.layout.news_section_link_website});
        sIncludes.setIncludes(16, new String[]{"news_section_picture"}, new int[]{25}, new int[]{R.layout.news_section_picture});
        sIncludes.setIncludes(17, new String[]{"news_section_link_video"}, new int[]{26}, new int[]{R.layout.news_section_link_video});
        sIncludes.setIncludes(18, new String[]{"news_section_job"}, new int[]{27}, new int[]{R.layout.news_section_job});
        sIncludes.setIncludes(19, new String[]{"news_section_share"}, new int[]{28}, new int[]{R.layout.news_section_share});
        sIncludes.setIncludes(20, new String[]{"news_section_footer"}, new int[]{29}, new int[]{R.layout.news_section_footer});
        // These views are looked up by resource id rather than by tag: post_body goes to slot 31
        // and comments_rv to slot 32. Both are handed to the superclass as a TextView and a
        // RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post_body, 31);
        sViewsWithIds.put(R.id.comments_rv, 32);
    }

    /**
     * Holds one bit per input. 0x1 album, 0x2 picture, 0x4 footer, 0x8 link video and 0x10 share
     * are changes inside nested sections. 0x20 post handler, 0x40 news, 0x80 loading listener,
     * 0x100 resource, 0x200 profile, 0x400 link playback, 0x800 share playback and 0x1000 news
     * handler come from the setters. 0x2000 means rebind everything. Bits from 0x4000 upward are
     * only set on a local copy inside executeBindings. The field is read and written under
     * synchronized(this). The constructor's invalidateAll replaces the initial -1.
     */
    private long dirtyFlags = -1L;

    // views
    private final LinearLayout rootLayout;
    /**
     * The included binding in slot 30 at the root shows the progress or failure of newsResource.
     * Its message text is set only when everything is rebound.
     */
    private final StatefulItemBaseBinding loadingState;
    /**
     * The header and the scroll view below it are visible only once the news resource reports
     * SUCCESS.
     */
    private final LinearLayout headerLayout;
    private final NestedScrollView scrollView;
    private final FrameLayout contentContainer;
    /**
     * The containers in slots 11 to 20 each wrap one content section. executeBindings shows or
     * hides them from the post's type and content, so a post normally shows only the sections
     * matching its type.
     */
    private final FrameLayout albumContainer;
    private final FrameLayout attachmentContainer;
    private final CardStateBinding attachmentSection;
    private final FrameLayout eventContainer;
    private final NewsfeedHeaderBinding eventSection;
    private final FrameLayout linkWebsiteContainer;
    private final NewsfeedFooterBinding linkWebsiteSection;
    private final FrameLayout pictureContainer;
    private final FrameLayout linkVideoContainer;
    private final FrameLayout jobContainer;
    private final NewsfeedCompactBinding jobSection;
    private final FrameLayout shareContainer;
    private final FrameLayout backButton;
    private final FrameLayout footerContainer;
    private final LinearLayout contextLayout;
    private final TextView contextText;

    // click listeners
    private final View.OnClickListener authorNameClick;
    private final View.OnClickListener authorImageClick;
    private final View.OnClickListener optionMenuClick;
    private final View.OnClickListener contextClick;
    private final View.OnClickListener backClick;

    /**
     * mapBindings walks the root view tree and fills a 33-slot array using the include and id
     * tables above. The private constructor then casts those slots into fields.
     */
    public NewsFeedPostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Field id 0 is the data binding library's id for a change to the whole observed object. Only
     * that change marks the album bit 0x1. Returning true tells the base class a rebind is needed,
     * and any other field id is ignored.
     */
    private boolean onChangeAlbumSection(SliderItemBinding albumSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * The footer section is local field 2 and sets bit 0x4. This bit order differs from the order
     * of declaration, so onFieldChange and these bits must stay in step.
     */
    private boolean onChangeFooterSection(NewsfeedPreviewBinding footerSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * The picture section is local field 1 and sets bit 0x2.
     */
    private boolean onChangePictureSection(BaseSliderBinding pictureSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * The share section is local field 4 and sets bit 0x10.
     */
    private boolean onChangeShareSection(NewsSectionShareBinding shareSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * The link video section is local field 3 and sets bit 0x8.
     */
    private boolean onChangeLinkVideoSection(NewsfeedVideoBinding linkVideoSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * observers with the same id that setVariable accepts (44 here), then request a rebind. The
     * loading listener uses bit 0x80.
     */
    @Override
    public void setLoadingListener(SingleActionListener loadingListener) {
        this.mLoadingListener = loadingListener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Sets bit 0x20 and notifies id 202. No executeBindings branch tests 0x20, so only onItemClick
     * reads this handler, at click time.
     */
    @Override
    public void setPostHandler(PostCallbacks postHandler) {
        this.mPostHandler = postHandler;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    /**
     * The profile uses bit 0x200, which drives the footer's profile and the option menu
     * visibility.
     */
    @Override
    public void setCurrentProfile(Profile currentProfile) {
        this.mCurrentProfile = currentProfile;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }

    /**
     * The news uses bit 0x40. Almost every view depends on it, so the masks in executeBindings
     * nearly all include 0x40.
     */
    @Override
    public void setNews(News news) {
        mNews = news;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(315);
        super.requestRebind();
    }

    /**
     * The news handler uses bit 0x1000, which re-sends the handler to the nine content sections.
     */
    @Override
    public void setNewsHandler(NewsInteractions newsHandler) {
        mNewsHandler = newsHandler;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    /**
     * The resource uses bit 0x100, which drives the loading state and whether the header and
     * scroll view are visible.
     */
    @Override
    public void setNewsResource(Resource newsResource) {
        mNewsResource = newsResource;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(374);
        super.requestRebind();
    }

    /**
     * The share playback state uses bit 0x800 and is passed only to the share section.
     */
    @Override
    public void setSharePlaybackState(PlaybackState sharePlaybackState) {
        this.mSharePlaybackState = sharePlaybackState;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(405);
        super.requestRebind();
    }

    /**
     * The link playback state uses bit 0x400 and is passed only to the link video section.
     */
    @Override
    public void setLinkPlaybackState(PlaybackState linkPlaybackState) {
        mLinkPlaybackState = linkPlaybackState;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(496);
        super.requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit, or if any of the ten included bindings still
     * has work pending. A change inside a single section is enough to report pending work. Only
     * the local flags are read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (albumSection.hasPendingBindings()) {
            return true;
        }
        if (attachmentSection.hasPendingBindings()) {
            return true;
        }
        if (eventSection.hasPendingBindings()) {
            return true;
        }
        if (linkWebsiteSection.hasPendingBindings()) {
            return true;
        }
        if (pictureSection.hasPendingBindings()) {
            return true;
        }
        if (linkVideoSection.hasPendingBindings()) {
            return true;
        }
        if (jobSection.hasPendingBindings()) {
            return true;
        }
        if (shareSection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x2000 rather than OR-ing it in. Every mask tested in executeBindings contains
     * 0x2000, so the next pass takes every branch. The included bindings are invalidated as well,
     * so they redraw too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2000L;
        }
        albumSection.invalidateAll();
        attachmentSection.invalidateAll();
        eventSection.invalidateAll();
        linkWebsiteSection.invalidateAll();
        pictureSection.invalidateAll();
        linkVideoSection.invalidateAll();
        jobSection.invalidateAll();
        shareSection.invalidateAll();
        footerSection.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    /**
     * Source ids come from the constructor: 1 back button, 2 option menu, 3 author image, 4 author
     * name, 5 context text. Fields are read at click time, so the latest handler and news are
     * used. Ids 3 and 4 need non-null news because they read its owner. Ids 2 and 5 pass the news
     * on even when it is null.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                PostCallbacks postHandler = mPostHandler;
                if (postHandler != null) {
                    postHandler.onBackClick();
                }
                break;
            }
            case 2: {
                News news = mNews;
                NewsInteractions newsHandler = mNewsHandler;
                if (newsHandler != null) {
                    newsHandler.onEditNews(news);
                }
                break;
            }
            case 3: {
                PostCallbacks postHandler = mPostHandler;
                News news = mNews;
                if (postHandler != null && news != null) {
                    postHandler.onProfileClick(news.getOwner());
                }
                break;
            }
            case 4: {
                PostCallbacks postHandler = mPostHandler;
                News news = mNews;
                if (postHandler != null && news != null) {
                    postHandler.onProfileClick(news.getOwner());
                }
                break;
            }
            case 5: {
                News news = mNews;
                NewsInteractions newsHandler = mNewsHandler;
                if (newsHandler != null) {
                    newsHandler.onReportNews(news);
                }
                break;
            }
        }
    }

    /**
     * Local ids 0 to 4 are the five observed section bindings whose count is passed to the
     * superclass. Any other id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAlbumSection((SliderItemBinding) object, fieldId);
            case 1:
                return onChangePictureSection((BaseSliderBinding) object, fieldId);
            case 2:
                return onChangeFooterSection((NewsfeedPreviewBinding) object, fieldId);
            case 3:
                return onChangeLinkVideoSection((NewsfeedVideoBinding) object, fieldId);
            case 4:
                return onChangeShareSection((NewsSectionShareBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside one lock. A setter that runs while the pass is
        // in progress sets a fresh bit for the next pass, and that bit is not wiped out.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Inputs are read into locals once, so the whole pass works from one consistent snapshot.
        News news = mNews;
        SingleActionListener loadingListener = mLoadingListener;
        Resource newsResource = mNewsResource;
        Profile currentProfile = mCurrentProfile;
        PlaybackState linkPlaybackState = mLinkPlaybackState;
        PlaybackState sharePlaybackState = mSharePlaybackState;
        NewsInteractions newsHandler = mNewsHandler;
        // Non-zero when the news was set (0x40) or everything was invalidated (0x2000).
        long newsDirty = dirtyFlags & 0x2040L;
        boolean isAlbumItem;
        boolean subtitleVisible;
        String contextName;
        boolean hasContext;
        String authorImageUrl;
        NewsType type;
        boolean isAttachment;
        boolean isEvent;
        boolean isPicture;
        boolean isLink;
        String content;
        String authorNameText;
        boolean isShare;
        String creationDate;
        boolean isJob;
        // Null news leaves the type null, so every isX test below is false and all type-specific
        // containers end up hidden.
        if (newsDirty != 0L) {
            NewsContext context;
            Profile owner;
            if (news != null) {
                context = news.getContext();
                subtitleVisible = news.hasSubtitle();
                type = news.getType();
                owner = news.getOwner();
                creationDate = news.getCreationDate();
                content = news.getContent();
            } else {
                type = null;
                owner = null;
                context = null;
                creationDate = null;
                content = null;
                subtitleVisible = false;
            }
            // A context id of 0 counts as no context, whatever name is present, and hides the
            // context row.
            long contextId;
            if (context != null) {
                contextName = context.getTargetName();
                contextId = context.getTargetId();
            } else {
                contextId = 0L;
                contextName = null;
            }
            isJob = type == NewsType.job;
            isAttachment = type == NewsType.attachment;
            isEvent = type == NewsType.event;
            isShare = type == NewsType.share;
            isPicture = type == NewsType.picture;
            isAlbumItem = type == NewsType.albumitem;
            isLink = type == NewsType.link;
            // Records which branch of each type test was taken, in bits above 0x2000. Later steps
            // use these bits to decide whether to evaluate the fallback comparison. For example,
            // type eventreminder leaves isEvent false, sets 0x10000, and that bit then lets
            // eventOrReminder compare against eventreminder.
            if (newsDirty != 0L) {
                if (isEvent) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x2040L) != 0L) {
                if (isShare) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x2040L) != 0L) {
                if (isAlbumItem) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x2040L) != 0L) {
                if (isLink) {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x8000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x4000000L;
                }
            }
            // A null owner leaves both the avatar URL and the name null, and they are then bound
            // as empty.
            if (owner != null) {
                authorImageUrl = owner.getAvatar();
                authorNameText = owner.getName();
            } else {
                authorImageUrl = null;
                authorNameText = null;
            }
            hasContext = contextId != 0L;
        } else {
            creationDate = null;
            content = null;
            type = null;
            authorNameText = null;
            authorImageUrl = null;
            contextName = null;
            isAlbumItem = false;
            isJob = false;
            isPicture = false;
            isLink = false;
            isAttachment = false;
            isEvent = false;
            isShare = false;
            subtitleVisible = false;
            hasContext = false;
        }
        // Only ResourceStatus.SUCCESS counts as loaded. A null resource or any other status hides
        // the header and scroll view.
        boolean isLoaded;
        if ((dirtyFlags & 0x2100L) != 0L) {
            ResourceStatus status;
            if (newsResource != null) {
                status = newsResource.getStatus();
            } else {
                status = null;
            }
            isLoaded = status == ResourceStatus.SUCCESS;
        } else {
            isLoaded = false;
        }
        // This mask includes the news bit 0x40 because the option menu also depends on
        // news.isMine(). A full profile sets 0x80000, and only that bit allows isMine to be read
        // below.
        long profileDirty = dirtyFlags & 0x2240L;
        boolean hasFullProfile;
        if (profileDirty != 0L) {
            if (currentProfile != null) {
                hasFullProfile = currentProfile.isFullProfile();
            } else {
                hasFullProfile = false;
            }
            if (profileDirty != 0L) {
                if (hasFullProfile) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            hasFullProfile = false;
        }
        boolean isMine;
        boolean hasSharedNews;
        boolean isWebsiteLink;
        boolean isVideoLink;
        // The mask is the union of the link-video 0x8000, full-profile 0x80000, share 0x2000000
        // and website-link 0x8000000 branch bits.
        if ((dirtyFlags & 0xa088000L) != 0L) {
            // The shared section is wanted only when the share branch was taken and the post has a
            // non-null parent.
            hasSharedNews = (dirtyFlags & 0x2000000L) != 0L && (news != null ? news.getParent() : null) != null;
            isMine = ((dirtyFlags & 0x80000L) != 0L && news != null) ? news.isMine() : false;
            if ((dirtyFlags & 0x8008000L) != 0L) {
                Link link;
                if (news != null) {
                    link = news.getLink();
                } else {
                    link = null;
                }
                // Only the website provider selects the website section. Any other provider,
                // including a null link or provider, selects the video section. For example, a
                // link post whose link is null gets isVideoLink true.
                LinkProvider provider = link != null ? link.getProvider() : null;
                isWebsiteLink = (dirtyFlags & 0x8000000L) != 0L && provider == LinkProvider.website;
                isVideoLink = (dirtyFlags & 0x8000L) != 0L && provider != LinkProvider.website;
            } else {
                isVideoLink = false;
                isWebsiteLink = false;
            }
        } else {
            isVideoLink = false;
            hasSharedNews = false;
            isWebsiteLink = false;
            isMine = false;
        }
        // first holds the reminder check, then "event or reminder"
        boolean eventOrReminder = (dirtyFlags & 0x10000L) != 0L && type == NewsType.eventreminder;
        // first holds the album create check, then "album item or create"
        boolean albumItemOrCreate = (dirtyFlags & 0x100000L) != 0L && type == NewsType.albumcreate;
        // The branch bits above were set for only one side, so these steps clear link and share
        // results for other types and force true for event and albumitem. The outcome is then
        // recorded in bits 0x800000/0x400000 and 0x20000000/0x10000000 for the next comparisons.
        long newsDirtyAfterLink = dirtyFlags & 0x2040L;
        if (newsDirtyAfterLink != 0L) {
            if (!isLink) {
                isVideoLink = false;
            }
            if (isEvent) {
                eventOrReminder = true;
            }
            if (isAlbumItem) {
                albumItemOrCreate = true;
            }
            if (!isShare) {
                hasSharedNews = false;
            }
            if (!isLink) {
                isWebsiteLink = false;
            }
            if (newsDirtyAfterLink != 0L) {
                if (eventOrReminder) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x2040L) != 0L) {
                if (albumItemOrCreate) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            isWebsiteLink = false;
            albumItemOrCreate = false;
            hasSharedNews = false;
            isVideoLink = false;
            eventOrReminder = false;
        }
        // Uses the same mask as profileDirty. The option menu shows only for a full profile that
        // owns the post. A profile that is not full, or one that does not own the post, hides it.
        long profileDirtyAfter = dirtyFlags & 0x2240L;
        boolean showOptionMenu = profileDirtyAfter != 0L ? (hasFullProfile ? isMine : false) : false;
        // The eventshare and albumupload types are tested only when the earlier event and album
        // checks were false, as recorded by bits 0x400000 and 0x10000000.
        boolean isEventShare = (dirtyFlags & 0x400000L) != 0L && type == NewsType.eventshare;
        boolean isAlbumUpload = (dirtyFlags & 0x10000000L) != 0L && type == NewsType.albumupload;
        long newsDirtyFinal = dirtyFlags & 0x2040L;
        boolean showAlbum;
        boolean showEvent;
        if (newsDirtyFinal != 0L) {
            // The album container shows for albumitem, albumcreate or albumupload. The event
            // container shows for event, eventreminder or eventshare.
            showAlbum = !albumItemOrCreate ? isAlbumUpload : true;
            showEvent = eventOrReminder ? true : isEventShare;
        } else {
            showAlbum = false;
            showEvent = false;
        }
        // Runs when the news handler changes or everything is invalidated. The same handler object
        // is given to all nine content sections.
        if ((dirtyFlags & 0x3000L) != 0L) {
            this.albumSection.setCallbacks(newsHandler);
            footerSection.setPresenter(newsHandler);
            attachmentSection.setCallbacks(newsHandler);
            eventSection.setPresenter(newsHandler);
            linkWebsiteSection.setHandler(newsHandler);
            jobSection.setHandler(newsHandler);
            pictureSection.setListener(newsHandler);
            shareSection.setListener(newsHandler);
            linkVideoSection.setHandler(newsHandler);
        }
        // Every section receives the news whether or not its container is visible. Only container
        // visibility depends on the type.
        if (newsDirtyFinal != 0L) {
            this.albumSection.setItem(news);
            BindingAdapters.setLocalizedTextOrEmpty(dateText, creationDate);
            footerSection.setPost(news);
            // The content container's visibility depends on whether the content string is empty.
            BindingAdapters.setVisibleIfNotEmpty(contentContainer, content);
            BindingAdapters.setVisibleOrGone(albumContainer, showAlbum);
            BindingAdapters.setVisibleOrGone(attachmentContainer, isAttachment);
            attachmentSection.setItem(news);
            BindingAdapters.setVisibleOrGone(eventContainer, showEvent);
            eventSection.setPost(news);
            BindingAdapters.setVisibleOrGone(linkWebsiteContainer, isWebsiteLink);
            linkWebsiteSection.setItem(news);
            BindingAdapters.setVisibleOrGone(pictureContainer, isPicture);
            BindingAdapters.setVisibleOrGone(linkVideoContainer, isVideoLink);
            BindingAdapters.setVisibleOrGone(jobContainer, isJob);
            jobSection.setItem(news);
            BindingAdapters.setVisibleOrGone(shareContainer, hasSharedNews);
            BindingAdapters.setVisibleOrGone(contextLayout, hasContext);
            TextViewBindingAdapter.setText(contextText, contextName);
            BindingAdapters.loadImage(authorImage, authorImageUrl);
            TextViewBindingAdapter.setText(authorName, authorNameText);
            pictureSection.setItem(news);
            shareSection.setItem(news);
            BindingAdapters.setVisibleOrGone(subtitle, subtitleVisible);
            linkVideoSection.setItem(news);
        }
        // Each remaining block is guarded by its own input bit OR-ed with 0x2000, so a full
        // invalidate refreshes all of them.
        if ((0x2200L & dirtyFlags) != 0L) {
            footerSection.setProfile(currentProfile);
        }
        if ((0x2080L & dirtyFlags) != 0L) {
            loadingState.setCallback(loadingListener);
        }
        // Static setup happens only on a full invalidate: the loading message is read from string
        // resources, and the five click listeners are attached once.
        if ((0x2000L & dirtyFlags) != 0L) {
            loadingState.setMessage(getRoot().getResources().getString(R.string.loading_post));
            backButton.setOnClickListener(backClick);
            contextText.setOnClickListener(contextClick);
            optionMenu.setOnClickListener(optionMenuClick);
            authorImage.setOnClickListener(authorImageClick);
            authorName.setOnClickListener(authorNameClick);
        }
        // The loading state and the visibility of the header and scroll view change together, so
        // the content appears only after a successful load.
        if ((dirtyFlags & 0x2100L) != 0L) {
            loadingState.setState(newsResource);
            BindingAdapters.setVisibleOrGone(headerLayout, isLoaded);
            BindingAdapters.setVisibleOrGone(scrollView, isLoaded);
        }
        if (profileDirtyAfter != 0L) {
            BindingAdapters.setVisibleOrGone(optionMenu, showOptionMenu);
        }
        if ((0x2800L & dirtyFlags) != 0L) {
            shareSection.setVideoPlayer(sharePlaybackState);
        }
        if ((dirtyFlags & 0x2400L) != 0L) {
            linkVideoSection.setPlayerState(linkPlaybackState);
        }
        // Flushes every included binding in the same pass, after the values above have been pushed
        // into them, so sections update without waiting for their own frame.
        ViewDataBinding.executeBindingsOn(this.albumSection);
        ViewDataBinding.executeBindingsOn(attachmentSection);
        ViewDataBinding.executeBindingsOn(eventSection);
        ViewDataBinding.executeBindingsOn(linkWebsiteSection);
        ViewDataBinding.executeBindingsOn(pictureSection);
        ViewDataBinding.executeBindingsOn(linkVideoSection);
        ViewDataBinding.executeBindingsOn(jobSection);
        ViewDataBinding.executeBindingsOn(shareSection);
        ViewDataBinding.executeBindingsOn(footerSection);
        ViewDataBinding.executeBindingsOn(loadingState);
    }

    /**
     * The superclass receives the five observed sections plus the views it holds, taken from their
     * mapped slots. The 5 matches the local ids 0 to 4 in onFieldChange.
     */
    private NewsFeedPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (SliderItemBinding) bindings[21]
            , (RecyclerView) bindings[32]
            , (TextView) bindings[9]
            , (NewsfeedPreviewBinding) bindings[29]
            , (ImageView) bindings[3]
            , (SimpleDraweeView) bindings[4]
            , (TextView) bindings[5]
            , (BaseSliderBinding) bindings[25]
            , (TextView) bindings[31]
            , (NewsSectionShareBinding) bindings[28]
            , (TextView) bindings[6]
            , (NewsfeedVideoBinding) bindings[26]
            );
        // setContainedBinding attaches each included binding to this one. Tags are cleared on
        // bound views once mapping no longer needs them.
        setContainedBinding(this.albumSection);
        this.dateText.setTag(null);
        setContainedBinding(this.footerSection);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingState = (StatefulItemBaseBinding) bindings[30];
        setContainedBinding(this.loadingState);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[10];
        this.scrollView.setTag(null);
        this.contentContainer = (FrameLayout) bindings[11];
        this.contentContainer.setTag(null);
        this.albumContainer = (FrameLayout) bindings[12];
        this.albumContainer.setTag(null);
        this.attachmentContainer = (FrameLayout) bindings[13];
        this.attachmentContainer.setTag(null);
        this.attachmentSection = (CardStateBinding) bindings[22];
        setContainedBinding(this.attachmentSection);
        this.eventContainer = (FrameLayout) bindings[14];
        this.eventContainer.setTag(null);
        this.eventSection = (NewsfeedHeaderBinding) bindings[23];
        setContainedBinding(this.eventSection);
        this.linkWebsiteContainer = (FrameLayout) bindings[15];
        this.linkWebsiteContainer.setTag(null);
        this.linkWebsiteSection = (NewsfeedFooterBinding) bindings[24];
        setContainedBinding(this.linkWebsiteSection);
        this.pictureContainer = (FrameLayout) bindings[16];
        this.pictureContainer.setTag(null);
        this.linkVideoContainer = (FrameLayout) bindings[17];
        this.linkVideoContainer.setTag(null);
        this.jobContainer = (FrameLayout) bindings[18];
        this.jobContainer.setTag(null);
        this.jobSection = (NewsfeedCompactBinding) bindings[27];
        setContainedBinding(this.jobSection);
        this.shareContainer = (FrameLayout) bindings[19];
        this.shareContainer.setTag(null);
        this.backButton = (FrameLayout) bindings[2];
        this.backButton.setTag(null);
        this.footerContainer = (FrameLayout) bindings[20];
        this.footerContainer.setTag(null);
        this.contextLayout = (LinearLayout) bindings[7];
        this.contextLayout.setTag(null);
        this.contextText = (TextView) bindings[8];
        this.contextText.setTag(null);
        this.optionMenu.setTag(null);
        this.authorImage.setTag(null);
        this.authorName.setTag(null);
        setContainedBinding(this.pictureSection);
        setContainedBinding(this.shareSection);
        this.subtitle.setTag(null);
        setContainedBinding(this.linkVideoSection);
        // The listeners are created before invalidateAll because the first pass attaches them to
        // their views. invalidateAll runs last so that every field is assigned when that pass
        // runs.
        setRootTag(root);
        // listeners
        this.authorNameClick = new ClickListener(this, 4);
        this.authorImageClick = new ClickListener(this, 3);
        this.optionMenuClick = new ClickListener(this, 2);
        this.contextClick = new ClickListener(this, 5);
        this.backClick = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Routes a numeric variable id to its typed setter and returns false for unknown ids without
     * touching any state. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            setLoadingListener((SingleActionListener) variable);
        } else if (202 == variableId) {
            setPostHandler((PostCallbacks) variable);
        } else if (304 == variableId) {
            setCurrentProfile((Profile) variable);
        } else if (315 == variableId) {
            setNews((News) variable);
        } else if (317 == variableId) {
            setNewsHandler((NewsInteractions) variable);
        } else if (374 == variableId) {
            setNewsResource((Resource) variable);
        } else if (405 == variableId) {
            setSharePlaybackState((PlaybackState) variable);
        } else if (496 == variableId) {
            setLinkPlaybackState((PlaybackState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
