/*
 * Binds a news post and the viewer's profile to a card made of counts, visibility toggles and four
 * clickable areas, on top of the base class's animation and icon views. Each setter stores its
 * value, sets one bit in a dirty mask under the instance lock and schedules a rebind.
 * executeBindings then takes a snapshot of the mask, clears it and updates only the views whose
 * inputs changed. Click listeners are attached on a full invalidation, and each click reads the
 * presenter and post at the moment of the click, so replacing the presenter needs no view update.
 */
package com.calvaria.feat_newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.calvaria.feat_newsfeed.BR;
import com.calvaria.feat_newsfeed.FeedIds;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_newsfeed.handlers.click.ClickHandler;
import com.calvaria.model.news.News;
import com.calvaria.model.profile.Profile;
import com.calvaria.ui.binding.BindingAdapters;

public class NewsfeedCardBinding extends NewsfeedPreviewBinding implements ClickHandler.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression, placed at fixed slots in the bindings array;
     * slots 13 and 14 go to the superclass as the animation view and the icon image.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(FeedIds.animationView, 13);
        sViewsWithIds.put(FeedIds.iconImage, 14);
    }

    private final LinearLayout headerLayout;
    private final LinearLayout footerLayout;
    private final ImageView coverImage;
    private final FrameLayout commentLayout;
    private final FrameLayout shareLayout;
    private final FrameLayout reactionLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView timeText;
    private final TextView authorText;
    private final TextView countText;
    private final TextView commentText;
    private final ImageView badgeImage;

    private final OnClickListener mCallback3;
    private final OnClickListener mCallback4;
    private final OnClickListener mCallback1;
    private final OnClickListener mCallback2;
    /**
     * Dirty mask: bit 1 is the presenter, 2 the profile, 4 the post and 8 a full invalidation.
     * executeBindings adds 16 or 32 to its local copy for a profile that is not full or is full.
     * The field starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public NewsfeedCardBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: 0 to 12 are the bound views below, and 13 and 14 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private NewsfeedCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 14 is passed as the icon image and slot 13 as the animation view, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[14], (LottieAnimationView) bindings[13]);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        this.coverImage = (ImageView) bindings[10];
        this.coverImage.setTag(null);
        this.commentLayout = (FrameLayout) bindings[11];
        this.commentLayout.setTag(null);
        this.shareLayout = (FrameLayout) bindings[12];
        this.shareLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.authorText = (TextView) bindings[5];
        this.authorText.setTag(null);
        this.countText = (TextView) bindings[6];
        this.countText.setTag(null);
        this.commentText = (TextView) bindings[7];
        this.commentText.setTag(null);
        this.badgeImage = (ImageView) bindings[8];
        this.badgeImage.setTag(null);
        this.reactionLayout = (FrameLayout) bindings[9];
        this.reactionLayout.setTag(null);
        setRootTag(root);
        // ClickHandler ids 1 to 4 choose the branch in onItemClick; these listeners are attached
        // to views only when bit 8 is dirty.
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        // Sets the mask to 8, so the first pass attaches the listeners and, because 8 falls in
        // masks 14, 12 and 10, fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is waiting for executeBindings, including right after
            // construction.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it, because bit 8 alone already covers
            // every view group in executeBindings.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(NewsInteractions presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 1 affects no view in executeBindings; the presenter is read only in onItemClick.
            this.mDirtyFlags |= 1;
        }
        // Notifies under the handler id, which is the id setVariable routes to this setter.
        notifyPropertyChanged(BR.handler);
        // requestRebind schedules a later executeBindings pass, so several setters called in a row
        // share one pass.
        super.requestRebind();
    }

    @Override
    public void setProfile(Profile profile) {
        this.profile = profile;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    public void setPost(News post) {
        this.post = post;
        synchronized (this) {
            // Bit 4 refreshes the like and comment views and, like bit 2, the comment controls.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View receiver) {
        // Mapping set in executeBindings: 1 is footerLayout (comment), 2 is reactionLayout
        // (unlike), 3 is commentLayout (open) and 4 is shareLayout (edit). Each branch does
        // nothing while no presenter is set, and passes the post even when it is null.
        switch (id) {
            case 1:
                NewsInteractions presenter = this.presenter;
                News cardCommentsNews = this.post;
                boolean cardModelHasData1 = false;
                if (presenter != null) {
                    cardModelHasData1 = true;
                }
                if (cardModelHasData1) {
                    presenter.onCommentNews(cardCommentsNews);
                    return;
                }
                return;
            case 2:
                NewsInteractions presenter2 = this.presenter;
                News cardUnlikeNews = this.post;
                boolean cardModelHasData12 = false;
                if (presenter2 != null) {
                    cardModelHasData12 = true;
                }
                if (cardModelHasData12) {
                    presenter2.onUnlikeNews(cardUnlikeNews);
                    return;
                }
                return;
            case 3:
                NewsInteractions presenter3 = this.presenter;
                News cardOpenNews = this.post;
                boolean cardModelHasData13 = false;
                if (presenter3 != null) {
                    cardModelHasData13 = true;
                }
                if (cardModelHasData13) {
                    presenter3.onOpenNews(cardOpenNews);
                    return;
                }
                return;
            case 4:
                NewsInteractions presenter4 = this.presenter;
                News cardEditNews = this.post;
                boolean cardModelHasData14 = false;
                if (presenter4 != null) {
                    cardModelHasData14 = true;
                }
                if (cardModelHasData14) {
                    presenter4.onEditNews(cardEditNews);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long c = 0;
        synchronized (this) {
            // The mask is read and cleared under the lock, so a setter that runs during this pass
            // marks its bit for the next pass instead of losing it.
            c = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Profile cardModelProfile = this.profile;
        News cardModelPost = this.post;
        boolean fullProfile;
        // Mask 14 means profile, post or full invalidation, and a null profile counts as not full.
        // The derived bit, 32 for full or 16 for not full, exists only in this local copy.
        if ((c & 14) != 0) {
            fullProfile = cardModelProfile != null ? cardModelProfile.isFullProfile() : false;
            if ((c & 14) != 0) {
                if (fullProfile) {
                    c |= 32;
                } else {
                    c |= 16;
                }
            }
        } else {
            fullProfile = false;
        }
        String formattedComments = null;
        String formattedLikes = null;
        boolean likesIsOne;
        boolean likesNotOne;
        boolean commentsIsOne;
        boolean commentsNotOne;
        if ((c & 12) != 0) {
            int likeCount = 0;
            int commentCount = 0;
            if (cardModelPost != null) {
                formattedComments = cardModelPost.getFormattedCommentCount();
                likeCount = cardModelPost.getLikeCount();
                formattedLikes = cardModelPost.getFormattedLikeCount();
                commentCount = cardModelPost.getCommentCount();
            }
            // With no post both counts stay 0, so the not-one flags are true and the formatted
            // texts are null. Example: a likeCount of 1 shows timeText and hides subtitleText,
            // while 0 or 5 does the reverse.
            likesIsOne = likeCount == 1;
            likesNotOne = likeCount != 1;
            commentsIsOne = commentCount == 1;
            commentsNotOne = commentCount != 1;
        } else {
            likesIsOne = false;
            likesNotOne = false;
            commentsIsOne = false;
            commentsNotOne = false;
        }
        // The post is asked canComment only when bit 32 was set, so a profile that is not full
        // never reaches the post. Example: a full profile with post.canComment() true sets 32,
        // makes canComment true and shows both comment views; a null profile sets 16 and hides
        // both.
        boolean canComment = (c & 32) != 0 && cardModelPost != null ? cardModelPost.canComment() : false;
        boolean viewCanComment;
        if ((c & 14) != 0) {
            viewCanComment = fullProfile ? canComment : false;
        } else {
            viewCanComment = false;
        }
        // Listeners change only on a full invalidation; no setter sets bit 8, so they are attached
        // once per invalidateAll.
        if ((c & 8) != 0) {
            this.footerLayout.setOnClickListener(this.mCallback1);
            this.commentLayout.setOnClickListener(this.mCallback3);
            this.shareLayout.setOnClickListener(this.mCallback4);
            this.reactionLayout.setOnClickListener(this.mCallback2);
        }
        if ((c & 14) != 0) {
            BindingAdapters.setVisibleOrGone(this.coverImage, viewCanComment);
            BindingAdapters.setVisibleOrGone(this.commentLayout, viewCanComment);
        }
        if ((c & 12) != 0) {
            TextViewBindingAdapter.setText(this.titleText, formattedLikes);
            BindingAdapters.setVisibleOrGone(this.subtitleText, likesNotOne);
            BindingAdapters.setVisibleOrGone(this.timeText, likesIsOne);
            TextViewBindingAdapter.setText(this.authorText, formattedComments);
            BindingAdapters.setVisibleOrGone(this.countText, commentsNotOne);
            BindingAdapters.setVisibleOrGone(this.commentText, commentsIsOne);
        }
        // Mask 10 means profile or full invalidation, so the badge and reaction area follow the
        // profile alone, not the post.
        if ((c & 10) != 0) {
            BindingAdapters.setVisibleOrGone(this.badgeImage, fullProfile);
            BindingAdapters.setVisibleOrGone(this.reactionLayout, fullProfile);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setPresenter((NewsInteractions) variable);
        } else if (BR.profile == variableId) {
            setProfile((Profile) variable);
        } else if (BR.post == variableId) {
            setPost((News) variable);
        } else {
            // Returns false for any id other than handler, profile and post, so the caller can
            // tell the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }
}
