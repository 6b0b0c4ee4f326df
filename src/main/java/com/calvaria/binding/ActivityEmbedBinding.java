/*
 * Binds the post detail screen's views to seven variables. Each setter stores its value, sets its
 * own bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock, derives visibility, alpha, enabled and line-count values, and writes only
 * to the views whose inputs changed. While deriving values it also sets extra branch bits in its
 * local copy of the flags, which later blocks test to decide which values must be re-read. Clicks
 * from three ClickListener callbacks come back through onItemClick, which routes them by source id
 * to the current ShareCalvariaActions.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.calvaria.R;
import com.calvaria.listener.ClickListener;
import com.calvaria.model.news.ConnectionKind;
import com.calvaria.model.news.News;
import com.calvaria.model.news.NewsFile;
import com.calvaria.model.news.NewsType;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.sharehosco.ShareCalvariaActions;
import com.calvaria.ui.binding.BindingAdapters;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import java.util.ArrayList;

public class ActivityEmbedBinding extends PostDetailBinding implements ClickListener.OnItemClickListener {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views that no expression touches to their slots (16 to 19) in the array
     * mapBindings fills, so the constructor can still hand those views to the superclass.
     */
    private static final SparseIntArray viewIndexes;
    
    static {
        // Views with ids that are not bound to any expression
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.toolbar, 16);
        viewIndexes.put(R.id.bottom_bar, 17);
        viewIndexes.put(R.id.imageView2, 18);
        viewIndexes.put(R.id.embed_content_layout, 19);
    }
    private final SimpleDraweeView avatarView;
    private final TextView nameText;
    private final TextView descriptionText;
    private final LinearLayout loadingLayout;
    private final FrameLayout contentLayout;
    private final ImageView iconView;
    private final View.OnClickListener clickCallback1;
    private final NestedScrollView scrollView;
    private final View.OnClickListener clickCallback2;
    private final View.OnClickListener clickCallback3;
    /**
     * One bit per input: 0x1 shareItem, 0x2 postItem, 0x4 bookmarked, 0x8 postStatus, 0x10
     * userBadge, 0x20 liked, 0x40 userSummary and 0x80 full refresh. Higher bits only appear in
     * the local copy inside executeBindings, and every read or write of this field happens under
     * synchronized(this).
     */
    private long dirtyFlags;
    
    public ActivityEmbedBinding(final DataBindingComponent bindingComponent, final View view) {
        // 20 is the number of view slots; the private constructor picks each view out of the
        // resulting array by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, ActivityEmbedBinding.includes, ActivityEmbedBinding.viewIndexes));
    }
    
    @Override
    public void setLiked(final Boolean liked) {
        this.mLiked = liked;
        synchronized (this) {
            // Bit 0x20 feeds only the like-button block (mask 0xA8). The id passed to
            // notifyPropertyChanged is the same one setVariable matches for this setter.
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(54);
        super.requestRebind();
    }
    
    @Override
    public void setShareItem(final ShareCalvariaActions shareItem) {
        this.mShareItem = shareItem;
        synchronized (this) {
            // Bit 0x1 is in no mask that executeBindings tests, so a new share item changes no
            // view; it is read only when a click arrives in onItemClick.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(202);
        super.requestRebind();
    }
    
    @Override
    public void setPostItem(final Resource postItem) {
        this.mPostItem = postItem;
        synchronized (this) {
            // Bit 0x2 drives the loading layout (mask 0x82) and, through the bookmark mask 0x86,
            // the scroll view, the comment list and the input's max lines.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(296);
        super.requestRebind();
    }
    
    @Override
    public void setUserSummary(final News userSummary) {
        this.mUserSummary = userSummary;
        synchronized (this) {
            // Bit 0x40 (mask 0xC0) makes the next pass re-read the owner name, content and file
            // list for the content block.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(342);
        super.requestRebind();
    }
    
    @Override
    public void setPostStatus(final ViewVisibility postStatus) {
        this.mPostStatus = postStatus;
        synchronized (this) {
            // Bit 0x8 is in masks 0x88 and 0xA8, so a status change refreshes both the comment
            // input state and the send button's enabled value.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(402);
        super.requestRebind();
    }
    
    @Override
    public void setBookmarked(final Boolean bookmarked) {
        this.mBookmarked = bookmarked;
        synchronized (this) {
            // Bit 0x4 is in masks 0x86 and 0x84, so it reshapes scroll and comment visibility, max
            // lines and the avatar.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(426);
        super.requestRebind();
    }
    
    @Override
    public void setUserBadge(final ConnectionKind userBadge) {
        this.mUserBadge = userBadge;
        synchronized (this) {
            // Bit 0x10 affects only the icon alpha (mask 0x90).
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(499);
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x80 full-refresh bit, means a rebind is still owed.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 lies in every mask executeBindings tests, so the next
            // pass recomputes every view and reattaches the click listeners.
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // This binding registers no observable fields (the constructor passes 0 to the
        // superclass), so there is never a field change to act on.
        return false;
    }
    
    @Override
    public final void onItemClick(final int sourceId, final View view) {
        boolean hasShareItem = false;
        switch (sourceId) {
            case 3: {
                final ShareCalvariaActions shareItem = this.mShareItem;
                hasShareItem = (shareItem != null);
                if (hasShareItem) {
                    shareItem.onVisibilityClick();
                    return;
                }
                return;
            }
            case 2: {
                final ShareCalvariaActions shareItem2 = this.mShareItem;
                hasShareItem = (shareItem2 != null);
                if (hasShareItem) {
                    shareItem2.onShareClick();
                    return;
                }
                return;
            }
            case 1: {
                final ShareCalvariaActions shareItem3 = this.mShareItem;
                hasShareItem = (shareItem3 != null);
                if (hasShareItem) {
                    shareItem3.showKeyboard();
                    return;
                }
                break;
            }
            default: {
                break;
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so setter calls made during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Resource postItem = this.mPostItem;
        final Boolean bookmarked = this.mBookmarked;
        final ViewVisibility postStatus = this.mPostStatus;
        final ConnectionKind userBadge = this.mUserBadge;
        final Boolean liked = this.mLiked;
        final News userSummary = this.mUserSummary;
        ResourceStatus resourceStatus;
        boolean loading;
        // Status is read only when postItem changed or a full refresh is pending; otherwise
        // loading stays false here and may be recomputed further down.
        if ((dirtyFlags & 0x82L) != 0x0L) {
            if (postItem != null) {
                resourceStatus = postItem.getStatus();
            } else {
                resourceStatus = null;
            }
            loading = (resourceStatus == ResourceStatus.LOADING);
        } else {
            loading = false;
            resourceStatus = null;
        }
        final long bookmarkedFlags = dirtyFlags & 0x86L;
        boolean notBookmarked;
        boolean isBookmarked;
        if (bookmarkedFlags != 0x0L) {
            // safeUnbox turns a null Boolean into false.
            isBookmarked = ViewDataBinding.safeUnbox(bookmarked);
            if (bookmarkedFlags != 0x0L) {
                if (isBookmarked) {
                    // Branch bits: 0x2000 and 0x80000 mark bookmarked, 0x1000 and 0x40000 mark not
                    // bookmarked. 0x2000 later permits the comment list, and 0x40000 forces
                    // loading to be re-read.
                    dirtyFlags = dirtyFlags | 0x2000L | 0x80000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                }
            }
            notBookmarked = !isBookmarked;
            if ((dirtyFlags & 0x86L) != 0x0L) {
                // 0x8000 marks not bookmarked, which later permits the scroll view.
                if (notBookmarked) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            isBookmarked = false;
            notBookmarked = false;
        }
        final long statusFlags = dirtyFlags & 0x88L;
        final float fullAlpha = 1.0f;
        boolean shown;
        ViewVisibility.ViewVisibilityStatus viewVisibilityStatus;
        boolean hidden;
        float statusAlpha;
        if (statusFlags != 0x0L) {
            if (postStatus != null) {
                viewVisibilityStatus = postStatus.getStatus();
            } else {
                viewVisibilityStatus = null;
            }
            // A null postStatus leaves the status null, so both hidden and shown are false.
            hidden = (viewVisibilityStatus == ViewVisibility.ViewVisibilityStatus.HIDE);
            shown = (viewVisibilityStatus == ViewVisibility.ViewVisibilityStatus.SHOW);
            if (statusFlags != 0x0L) {
                if (hidden) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Example: status HIDE gives alpha 1.0, while SHOW or null gives 0.3 for the send
            // container and the comment input.
            statusAlpha = (hidden ? 1.0f : 0.3f);
        } else {
            statusAlpha = 0.0f;
            shown = false;
            hidden = false;
            viewVisibilityStatus = null;
        }
        final long badgeFlags = dirtyFlags & 0x90L;
        float badgeAlpha;
        if (badgeFlags != 0x0L) {
            // Example: ConnectionKind.connection gives iconView an alpha of 1.0; any other value,
            // including null, gives 0.5.
            final boolean isConnection = userBadge == ConnectionKind.connection;
            if (badgeFlags != 0x0L) {
                dirtyFlags |= isConnection ? 0x800000L : 0x400000L;
            }
            badgeAlpha = (isConnection ? fullAlpha : 0.5f);
        } else {
            badgeAlpha = 0.0f;
        }
        final long likedFlags = dirtyFlags & 0xA8L;
        boolean isLiked;
        if (likedFlags != 0x0L) {
            // 0x20000 marks liked. When it is set, hidden is re-read further down, so the send
            // button's enabled value is right even if postStatus itself was not dirty.
            isLiked = ViewDataBinding.safeUnbox(liked);
            if (likedFlags != 0x0L) {
                if (isLiked) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            isLiked = false;
        }
        final long summaryFlags = dirtyFlags & 0xC0L;
        boolean isPicture;
        int fileCount;
        boolean notSingleFile;
        String name;
        String formattedContent;
        String firstFilePath;
        boolean singleFile;
        if (summaryFlags != 0x0L) {
            Profile owner;
            ArrayList<NewsFile> arrayList;
            NewsType postType;
            if (userSummary != null) {
                // A null summary yields null texts, a null owner and zero files.
                formattedContent = userSummary.getFormattedContent();
                arrayList = userSummary.getFiles();
                postType = userSummary.getPostType();
                owner = userSummary.getOwner();
            } else {
                owner = null;
                arrayList = null;
                postType = null;
                formattedContent = null;
            }
            NewsFile firstFile;
            if (arrayList != null) {
                fileCount = arrayList.size();
                // getFromList returns null for a null or empty list instead of throwing.
                firstFile = ViewDataBinding.getFromList(arrayList, 0);
            } else {
                fileCount = 0;
                firstFile = null;
            }
            isPicture = (postType == NewsType.picture);
            if (summaryFlags != 0x0L) {
                if (isPicture) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if (owner != null) {
                name = owner.getName();
            } else {
                name = null;
            }
            // Example: 1 file gives singleFile true and notSingleFile false, while 0 or 3 files
            // give the opposite. avatarView and imageSlider are therefore fed opposite flags.
            singleFile = (fileCount == 1);
            notSingleFile = (fileCount != 1);
            if (firstFile != null) {
                firstFilePath = firstFile.getPath();
            } else {
                firstFilePath = null;
            }
        } else {
            isPicture = false;
            formattedContent = null;
            notSingleFile = false;
            singleFile = false;
            firstFilePath = null;
            name = null;
            fileCount = 0;
        }
        boolean showScroll;
        boolean showComments;
        // 0x4A000 covers the bookmarked, not-bookmarked and loading-recheck branch bits. Example:
        // only bookmarked changed to false while postItem is LOADING. The 0x82 block was skipped,
        // so loading was false, but 0x40000 is set here, so loading is re-read as true. That gives
        // showScroll false and later maxLines 3.
        if ((dirtyFlags & 0x4A000L) != 0x0L) {
            if (postItem != null) {
                resourceStatus = postItem.getStatus();
            }
            showScroll = (dirtyFlags & 0x8000L) != 0x0L && resourceStatus != ResourceStatus.LOADING;
            showComments = (dirtyFlags & 0x2000L) != 0x0L && resourceStatus == ResourceStatus.SUCCESS;
            if ((dirtyFlags & 0x40000L) != 0x0L) {
                loading = (resourceStatus == ResourceStatus.LOADING);
            }
        } else {
            showComments = false;
            showScroll = false;
        }
        // True only for picture posts (branch bit 0x200000) that have at least one file.
        final boolean hasFiles = (dirtyFlags & 0x200000L) != 0x0L && fileCount != 0;
        if ((dirtyFlags & 0x20000L) != 0x0L) {
            if (postStatus != null) {
                viewVisibilityStatus = postStatus.getStatus();
            }
            // Re-reads hidden on the liked branch, because the like-button value needs it even
            // when the status block above was skipped.
            hidden = (viewVisibilityStatus == ViewVisibility.ViewVisibilityStatus.HIDE);
            if ((dirtyFlags & 0x88L) != 0x0L) {
                if (hidden) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        final long bookmarkedLoadingFlags = dirtyFlags & 0x86L;
        int maxLines;
        if (bookmarkedLoadingFlags != 0x0L) {
            // Clears each flag that the bookmark state rules out. showComments ends up needing
            // bookmarked plus SUCCESS, and showScroll needs not bookmarked plus not LOADING.
            if (!isBookmarked) {
                showComments = false;
            }
            if (!notBookmarked) {
                showScroll = false;
            }
            // Example: bookmarked gives 3 lines whatever the loading state; not bookmarked gives 3
            // while loading and 6 otherwise.
            final boolean collapsed = isBookmarked ? true : loading;
            if (bookmarkedLoadingFlags != 0x0L) {
                dirtyFlags |= collapsed ? 0x800L : 0x400L;
            }
            maxLines = collapsed ? 3 : 6;
        } else {
            showComments = false;
            maxLines = 0;
            showScroll = false;
        }
        final long likeButtonFlags = dirtyFlags & 0xA8L;
        final long contentFlags = dirtyFlags & 0xC0L;
        final boolean showOverlay = contentFlags != 0x0L ? (isPicture ? hasFiles : false) : false;
        // Parsed as (likeButtonFlags != 0 && isLiked) ? hidden : false, so the send button gets
        // true only when liked and the status is HIDE.
        final boolean likeEnabled = likeButtonFlags != 0x0L && isLiked ? hidden : false;
        // Each write block below runs only when a bit in its mask is set, so views whose inputs
        // did not change are left untouched.
        if (contentFlags != 0x0L) {
            BindingAdapters.setVisibleOrGone(this.overlay, showOverlay);
            BindingAdapters.loadImage(this.avatarView, firstFilePath);
            BindingAdapters.setVisibleOrGone(this.avatarView, singleFile);
            TextViewBindingAdapter.setText(this.nameText, name);
            BindingAdapters.setVisibleIfNotEmpty(this.nameText, name);
            TextViewBindingAdapter.setText(this.descriptionText, formattedContent);
            BindingAdapters.setVisibleIfNotEmpty(this.descriptionText, formattedContent);
            BindingAdapters.setVisibleOrGone(this.imageSlider, notSingleFile);
        }
        if ((dirtyFlags & 0x82L) != 0x0L) {
            BindingAdapters.setVisibleOrGone(this.loadingLayout, loading);
        }
        if ((dirtyFlags & 0x88L) != 0x0L) {
            BindingAdapters.setVisibleOrGone(this.contentLayout, shown);
            // The sendContainer click callback, the send button's visibility and the input's
            // enabled state all follow hidden.
            ViewBindingAdapter.setOnClick(this.sendContainer, this.clickCallback1, hidden);
            BindingAdapters.setVisibleOrInvisible(this.sendButton, hidden);
            this.commentInput.setClickable(hidden);
            this.commentInput.setEnabled(hidden);
            // setAlpha exists only from API 11, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.sendContainer.setAlpha(statusAlpha);
                this.commentInput.setAlpha(statusAlpha);
            }
        }
        if ((dirtyFlags & 0x90L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.iconView.setAlpha(badgeAlpha);
        }
        if ((dirtyFlags & 0x86L) != 0x0L) {
            BindingAdapters.setVisibleOrGone(this.scrollView, showScroll);
            BindingAdapters.setVisibleOrGone(this.commentList, showComments);
            // maxLines was computed in the 0x86 block, so it is written under the same mask.
            this.commentInput.setMaxLines(maxLines);
        }
        if (likeButtonFlags != 0x0L) {
            this.sendButton.setEnabled(likeEnabled);
        }
        if ((dirtyFlags & 0x80L) != 0x0L) {
            // Listeners are attached only on a full refresh because they never change; they read
            // the current mShareItem when fired.
            this.sendButton.setOnClickListener(this.clickCallback2);
            this.frameContainer.setOnClickListener(this.clickCallback3);
        }
        if ((dirtyFlags & 0x84L) != 0x0L) {
            // The avatar's visibility follows the bookmarked flag alone.
            BindingAdapters.setVisibleOrGone(this.avatar, isBookmarked);
        }
    }
    
    private ActivityEmbedBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Array slots come from mapBindings: 0 is the root, 16 to 19 are the unbound views listed
        // in viewIndexes, and the rest are the bound views. The 0 passed after the view is the
        // count of observable fields.
        super(bindingComponent, view, 0, (RelativeLayout)array[0], (RelativeLayout)array[17], (LinearLayout)array[19], (ImageView)array[18], (FrameLayout)array[9], (RelativeLayout)array[1], (RecyclerView)array[14], (MaterialButton)array[2], (ImageView)array[7], (MentionsEditText)array[6], (SliderLayout)array[10], (Toolbar)array[16], (FrameLayout)array[4]);
        // All bits are set for now; invalidateAll at the end of construction replaces them with
        // 0x80.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to find each view.
        this.root.setTag(null);
        this.overlay.setTag(null);
        (this.avatarView = (SimpleDraweeView)array[11]).setTag(null);
        (this.nameText = (TextView)array[12]).setTag(null);
        (this.descriptionText = (TextView)array[13]).setTag(null);
        (this.loadingLayout = (LinearLayout)array[15]).setTag(null);
        (this.contentLayout = (FrameLayout)array[3]).setTag(null);
        (this.iconView = (ImageView)array[5]).setTag(null);
        (this.scrollView = (NestedScrollView)array[8]).setTag(null);
        this.sendContainer.setTag(null);
        this.commentList.setTag(null);
        this.sendButton.setTag(null);
        this.avatar.setTag(null);
        this.commentInput.setTag(null);
        this.imageSlider.setTag(null);
        this.frameContainer.setTag(null);
        this.setRootTag(view);
        // Ids 1 to 3 are the source ids onItemClick switches on.
        this.clickCallback1 = new ClickListener(this, 1);
        this.clickCallback2 = new ClickListener(this, 2);
        this.clickCallback3 = new ClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (54 == variableId) {
            setLiked((Boolean) variable);
        } else if (202 == variableId) {
            setShareItem((ShareCalvariaActions) variable);
        } else if (296 == variableId) {
            setPostItem((Resource) variable);
        } else if (342 == variableId) {
            setUserSummary((News) variable);
        } else if (402 == variableId) {
            setPostStatus((ViewVisibility) variable);
        } else if (426 == variableId) {
            setBookmarked((Boolean) variable);
        } else if (499 == variableId) {
            setUserBadge((ConnectionKind) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
