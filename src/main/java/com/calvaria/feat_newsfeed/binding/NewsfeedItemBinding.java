/*
 * Binds the first two comments of a news post and the viewer's profile to a row, with six click
 * targets that either open a commenter's profile or like the post. Each setter stores its value,
 * sets a dirty bit under the instance lock and schedules a rebind. executeBindings takes a
 * snapshot of the bits, clears them, reads comments 0 and 1 and updates only the affected views.
 * The first comment drives avatar, name, subtitle, titleText and footerLayout, and the second
 * drives cover, label, count, subtitleText, actionsLayout and avatarImage. Handler and post are
 * read again at each click.
 */
package com.calvaria.feat_newsfeed.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_newsfeed.BR;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.feat_newsfeed.handlers.click.ClickHandler;
import com.calvaria.model.news.News;
import com.calvaria.model.news.NewsComment;
import com.calvaria.model.profile.Profile;
import com.calvaria.ui.binding.BindingAdapters;

import java.util.ArrayList;

public class NewsfeedItemBinding extends UserRowBinding implements ClickHandler.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so all twelve slots that mapBindings fills are bound views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView titleText;
    private final TextView subtitleText;
    private final ImageView avatarImage;
    private final LinearLayout footerLayout;
    private final LinearLayout summaryLayout;
    private final LinearLayout actionsLayout;
    private final OnClickListener mCallback6;
    private final OnClickListener mCallback4;
    private final OnClickListener mCallback2;
    private final OnClickListener mCallback1;
    private final OnClickListener mCallback5;
    private final OnClickListener mCallback3;
    /**
     * Dirty mask: bit 1 is the handler, 2 the status profile, 4 the post and 8 a full
     * invalidation. executeBindings adds 16 or 32 to its local copy for a post without or with
     * comments.
     */
    private long mDirtyFlags = -1L;

    public NewsfeedItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NewsfeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 11, 9, 2, 5 and 3 are handed to the superclass; the remaining six are kept in
        // this class's own fields.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[8], (TextView) bindings[11], (TextView) bindings[9], (SimpleDraweeView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);
        this.avatar.setTag(null);
        this.name.setTag(null);
        this.subtitle.setTag(null);
        this.summaryLayout = (LinearLayout) bindings[0];
        this.summaryLayout.setTag(null);
        this.actionsLayout = (LinearLayout) bindings[1];
        this.actionsLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.avatarImage = (ImageView) bindings[6];
        this.avatarImage.setTag(null);
        this.footerLayout = (LinearLayout) bindings[7];
        this.footerLayout.setTag(null);
        this.cover.setTag(null);
        this.count.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // ClickHandler ids 1 to 6 choose the branch in onItemClick.
        this.mCallback6 = new ClickHandler(this, 6);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback3 = new ClickHandler(this, 3);
        // Mask 8 makes the first pass attach the listeners and fill every view, because 8 falls in
        // both mask 14 and mask 12.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone covers every view group, so the mask is replaced, not ORed.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCallbacks(NewsInteractions handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 1 is not tested in executeBindings; the handler is read only when a view is
            // clicked.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setStatus(Profile status) {
        this.status = status;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // The profile is published under BR.profile, the id that setVariable routes to setStatus.
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    @Override
    public void setItem(News item) {
        this.item = item;
        synchronized (this) {
            // Bit 4 refreshes every comment-derived view and, like bit 2, also recomputes the
            // summary visibility.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View receiver) {
        // These flags are shared by the branches below; every branch returns, so no value carries
        // over from one case to another.
        boolean hasComments = false;
        boolean hasData = true;
        // Ids as wired in executeBindings: 1 (actionsLayout) and 4 (footerLayout) like the post, 2
        // (cover) and 3 (subtitleText) open the second commenter, and 5 (avatar) and 6 (titleText)
        // open the first commenter.
        switch (id) {
            case 1:
                NewsInteractions handler = this.handler;
                News item = this.item;
                // Only the handler is checked here, so the like is sent even when the item is
                // null.
                if (handler == null) {
                    hasData = false;
                }
                if (hasData) {
                    handler.onLikeNews(item);
                    return;
                }
                return;
            case 2:
                NewsInteractions handler2 = this.handler;
                News item2 = this.item;
                if (handler2 != null) {
                    hasData = true;
                } else {
                    hasData = false;
                }
                // A handler and a post are both required before the comments are read.
                if (hasData && item2 != null) {
                    hasData = true;
                } else {
                    hasData = false;
                }
                if (hasData) {
                    ArrayList<NewsComment> comments = item2.getComments();
                    if (comments != null) {
                        hasComments = true;
                    }
                    if (hasComments) {
                        // Index 1 is the second comment; a null list or a null entry ends the
                        // click without any call.
                        NewsComment comment = ViewDataBinding.getFromList(comments, 1);
                        if (comment != null) {
                            hasComments = true;
                        } else {
                            hasComments = false;
                        }
                        if (hasComments) {
                            // The comment's owner is passed as returned, so a comment without an
                            // owner still reaches onOpenProfile, with null.
                            handler2.onOpenProfile(comment.getOwner());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                NewsInteractions handler3 = this.handler;
                News item3 = this.item;
                if (handler3 != null) {
                    hasData = true;
                } else {
                    hasData = false;
                }
                if (hasData && item3 != null) {
                    hasData = true;
                } else {
                    hasData = false;
                }
                if (hasData) {
                    ArrayList<NewsComment> comments2 = item3.getComments();
                    if (comments2 != null) {
                        hasComments = true;
                    }
                    if (hasComments) {
                        NewsComment comment2 = ViewDataBinding.getFromList(comments2, 1);
                        if (comment2 != null) {
                            hasComments = true;
                        } else {
                            hasComments = false;
                        }
                        if (hasComments) {
                            handler3.onOpenProfile(comment2.getOwner());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                NewsInteractions handler4 = this.handler;
                News item4 = this.item;
                if (handler4 == null) {
                    hasData = false;
                }
                if (hasData) {
                    handler4.onLikeNews(item4);
                    return;
                }
                return;
            case 5:
                NewsInteractions handler5 = this.handler;
                News item5 = this.item;
                if (handler5 != null) {
                    hasData = true;
                } else {
                    hasData = false;
                }
                if (hasData && item5 != null) {
                    hasData = true;
                } else {
                    hasData = false;
                }
                if (hasData) {
                    ArrayList<NewsComment> comments3 = item5.getComments();
                    if (comments3 != null) {
                        hasComments = true;
                    }
                    if (hasComments) {
                        // Index 0 is the first comment, the one whose avatar and name are shown by
                        // avatar and titleText.
                        NewsComment comment3 = ViewDataBinding.getFromList(comments3, 0);
                        if (comment3 != null) {
                            hasComments = true;
                        } else {
                            hasComments = false;
                        }
                        if (hasComments) {
                            handler5.onOpenProfile(comment3.getOwner());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 6:
                NewsInteractions handler6 = this.handler;
                News item6 = this.item;
                if (handler6 != null) {
                    hasData = true;
                } else {
                    hasData = false;
                }
                if (hasData && item6 != null) {
                    hasData = true;
                } else {
                    hasData = false;
                }
                if (hasData) {
                    ArrayList<NewsComment> comments4 = item6.getComments();
                    if (comments4 != null) {
                        hasComments = true;
                    }
                    if (hasComments) {
                        NewsComment comment4 = ViewDataBinding.getFromList(comments4, 0);
                        if (comment4 != null) {
                            hasComments = true;
                        } else {
                            hasComments = false;
                        }
                        if (hasComments) {
                            handler6.onOpenProfile(comment4.getOwner());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags2;
        synchronized (this) {
            // The mask is read and cleared under the lock, so a setter that runs during this pass
            // marks its bit for the next one.
            mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Profile status = this.status;
        News post = this.item;
        boolean hasSecondComment;
        boolean hasFirstComment;
        boolean hasComments;
        String secondCommentDate = null;
        String secondOwnerAvatar = null;
        String secondOwnerName = null;
        String firstCommentDate = null;
        String firstOwnerAvatar = null;
        String firstOwnerName = null;
        // Mask 14 means status, post or full invalidation; a null post or a null comment list
        // counts as size 0.
        if ((mDirtyFlags2 & 14) != 0) {
            ArrayList<NewsComment> comments = post != null ? post.getComments() : null;
            int size;
            if (comments != null) {
                size = comments.size();
            } else {
                size = 0;
            }
            // The first and second flags and the comment details are needed only when the post
            // changed or everything was invalidated (mask 12); a status-only change skips them.
            // Example: size 1 gives hasFirstComment true and hasSecondComment false, so the
            // second-comment views are hidden and their name and date stay null.
            if ((12 & mDirtyFlags2) != 0) {
                hasSecondComment = size > 1;
                hasFirstComment = size > 0;
            } else {
                hasSecondComment = false;
                hasFirstComment = false;
            }
            // The derived bit, 32 for some comments or 16 for none, is kept only in this local
            // copy and gates the profile check below.
            hasComments = size != 0;
            if ((14 & mDirtyFlags2) != 0) {
                if (hasComments) {
                    mDirtyFlags2 |= 32;
                } else {
                    mDirtyFlags2 |= 16;
                }
            }
            if ((12 & mDirtyFlags2) != 0) {
                NewsComment secondComment = null;
                NewsComment firstComment = null;
                if (comments != null) {
                    // getFromList returns null for a position past the end of the list, so a list
                    // with one comment gives a null secondComment.
                    secondComment = getFromList(comments, 1);
                    firstComment = getFromList(comments, 0);
                }
                Profile secondOwner = null;
                if (secondComment != null) {
                    secondCommentDate = secondComment.getCreationDate();
                    secondOwner = secondComment.getOwner();
                }
                Profile firstOwner = null;
                if (firstComment != null) {
                    firstCommentDate = firstComment.getCreationDate();
                    firstOwner = firstComment.getOwner();
                }
                if (secondOwner != null) {
                    secondOwnerAvatar = secondOwner.getAvatar();
                    secondOwnerName = secondOwner.getName();
                }
                if (firstOwner != null) {
                    firstOwnerName = firstOwner.getName();
                    firstOwnerAvatar = firstOwner.getAvatar();
                }
            }
        } else {
            hasSecondComment = false;
            hasComments = false;
            hasFirstComment = false;
        }
        // The profile is consulted only when the post has comments (bit 32); a null status counts
        // as not full.
        boolean fullProfile = (mDirtyFlags2 & 32) != 0 && status != null ? status.isFullProfile() : false;
        // The summary shows only for a post with comments viewed by a full profile. Example: 3
        // comments with isFullProfile() true show it, while 0 comments hide it whatever the
        // profile.
        boolean showSummary = (mDirtyFlags2 & 14) != 0 ? hasComments ? fullProfile : false : false;
        // Listeners are attached on a full invalidation only; no setter sets bit 8.
        if ((8 & mDirtyFlags2) != 0) {
            this.avatar.setOnClickListener(this.mCallback5);
            this.actionsLayout.setOnClickListener(this.mCallback1);
            this.titleText.setOnClickListener(this.mCallback6);
            this.subtitleText.setOnClickListener(this.mCallback3);
            this.footerLayout.setOnClickListener(this.mCallback4);
            this.cover.setOnClickListener(this.mCallback2);
        }
        if ((12 & mDirtyFlags2) != 0) {
            // For a missing comment the values passed are null, and the views that belong to that
            // comment are hidden by the size flags.
            BindingAdapters.loadImage(this.avatar, firstOwnerAvatar);
            BindingAdapters.setVisibleOrGone(this.name, hasFirstComment);
            BindingAdapters.setLocalizedTextOrEmpty(this.subtitle, firstCommentDate);
            BindingAdapters.setVisibleOrGone(this.actionsLayout, hasSecondComment);
            TextViewBindingAdapter.setText(this.titleText, firstOwnerName);
            TextViewBindingAdapter.setText(this.subtitleText, secondOwnerName);
            BindingAdapters.setVisibleOrGone(this.avatarImage, hasSecondComment);
            BindingAdapters.setVisibleOrGone(this.footerLayout, hasFirstComment);
            BindingAdapters.loadImage(this.cover, secondOwnerAvatar);
            BindingAdapters.setVisibleOrGone(this.count, hasSecondComment);
            BindingAdapters.setLocalizedTextOrEmpty(this.label, secondCommentDate);
        }
        if ((14 & mDirtyFlags2) != 0) {
            // This also runs on a status-only change, because mask 14 includes bit 2.
            BindingAdapters.setVisibleOrGone(this.summaryLayout, showSummary);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setCallbacks((NewsInteractions) variable);
        } else if (BR.profile == variableId) {
            setStatus((Profile) variable);
        } else if (BR.post == variableId) {
            setItem((News) variable);
        } else {
            // Returns false for any id other than handler, profile and post.
            variableSet = false;
        }
        return variableSet;
    }
}
