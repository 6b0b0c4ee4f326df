/*
 * Binds one conversation row in the inbox list. Each of the seven setters stores a value, sets one
 * dirty bit and requests a rebind. executeBindings snapshots the bits and refreshes only the views
 * that depend on them, deriving extra bits along the way for the unread-count and status
 * decisions. Clicks and long-clicks on the content area are forwarded to the ConversationActions
 * bound under the listener id. invalidateAll sets the full-rebind bit, which every update mask
 * includes.
 */
package com.calvaria.feat_inbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.feat_inbox.InboxBR;
import com.calvaria.feat_inbox.InboxIds;
import com.calvaria.feat_inbox.inbox.ConversationActions;
import com.calvaria.feat_inbox.listeners.PositionClickListener;
import com.calvaria.feat_inbox.listeners.PositionLongClickListener;
import com.calvaria.model.message.Conversation;
import com.calvaria.model.message.Participant;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

import java.util.ArrayList;

public class ConversationItemLayoutBindingImpl extends ConversationItemBinding implements PositionLongClickListener.ItemLongClickCallback, PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray includedViews;

    static {
        includedViews = new SparseIntArray();
        // The conversation container is found by id and stored at bindings[12], the last of the 13
        // slots, which is passed up as container.
        includedViews.put(InboxIds.conversationContainer, 12);
    }

    /**
     * Input bits are inboxItem 0x1, subtitle 0x2, lastMessage 0x4, sender 0x8, user 0x10, title
     * 0x20, status 0x40, and full rebind 0x80. executeBindings adds local bits: 0x100 for an
     * unread count of at most 9, 0x200 for above 9, 0x400 for no unread and 0x800 for some unread.
     */
    private long dirtyFlags = -1L;

    // views
    private final RelativeLayout rootLayout;
    private final LinearLayout statusLayout;
    private final ImageView indicatorImage;
    private final SimpleDraweeView firstAvatar;
    private final SimpleDraweeView secondAvatar;
    private final TextView countLabel;
    private final FrameLayout overflowContainer;
    private final TextView countBadge;

    private final View.OnLongClickListener longClickListener;

    private final View.OnClickListener clickListener;

    public ConversationItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, includedViews));
    }

    private ConversationItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
        );
        // views
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusLayout = (LinearLayout) bindings[1];
        this.statusLayout.setTag(null);
        this.indicatorImage = (ImageView) bindings[11];
        this.indicatorImage.setTag(null);
        this.firstAvatar = (SimpleDraweeView) bindings[3];
        this.firstAvatar.setTag(null);
        this.secondAvatar = (SimpleDraweeView) bindings[4];
        this.secondAvatar.setTag(null);
        this.countLabel = (TextView) bindings[5];
        this.countLabel.setTag(null);
        this.overflowContainer = (FrameLayout) bindings[6];
        this.overflowContainer.setTag(null);
        this.countBadge = (TextView) bindings[7];
        this.countBadge.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 come back as the position argument of the callbacks below, which do not
        // read it.
        this.longClickListener = new PositionLongClickListener(this, 2);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(InboxBR.title);
        super.requestRebind();
    }

    @Override
    public void setUser(Conversation user) {
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(InboxBR.user);
        super.requestRebind();
    }

    @Override
    public void setStatus(ViewVisibility status) {
        this.status = status;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(InboxBR.status);
        super.requestRebind();
    }

    @Override
    public void setInboxItem(ConversationActions inboxItem) {
        // Notifies under the listener id, the same id that setVariable maps to this setter.
        this.inboxItem = inboxItem;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(InboxBR.listener);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(InboxBR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setSender(String sender) {
        this.sender = sender;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(InboxBR.sender);
        super.requestRebind();
    }

    @Override
    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(InboxBR.lastMessage);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, replacing the initial -1 with the one bit that every mask
            // in executeBindings contains.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, final View v) {
        // localize variables for thread safety
        final ConversationActions inboxItem = this.inboxItem;
        // inboxItem != null
        boolean inboxItemJavaLangObjectNull = false;

        // With no bound item, a click does nothing.
        inboxItemJavaLangObjectNull = (inboxItem) != (null);
        if (inboxItemJavaLangObjectNull) {
            inboxItem.onClick();
        }
    }

    @Override
    public final boolean onItemLongClick(int position, final View v) {
        // localize variables for thread safety
        final ConversationActions inboxItem = this.inboxItem;
        // inboxItem != null
        boolean inboxItemJavaLangObjectNull = false;

        inboxItemJavaLangObjectNull = (inboxItem) != (null);
        final boolean inboxItemOnLongClickJavaLangObjectNullFalseTrue;
        // Returns the item's own answer, or false when no item is bound.
        if (inboxItemJavaLangObjectNull) {
            inboxItemOnLongClickJavaLangObjectNullFalseTrue = inboxItem.onLongClick();
        } else {
            inboxItemOnLongClickJavaLangObjectNullFalseTrue = false;
        }

        return inboxItemOnLongClickJavaLangObjectNullFalseTrue;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter called during binding marks them
        // again for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String subtitle = this.subtitle;
        final String lastMessage = this.lastMessage;
        final String sender = this.sender;
        final Conversation user = this.user;
        final String title = this.title;
        final ViewVisibility status = this.status;
        // These locals fall back to false, 0 or null when their bits are clear, so later steps can
        // read them on any pass.
        int unreadMessagesCount;
        boolean unreadMessagesCountGreaterThan9;
        boolean hasUnreadMessages;
        boolean participantsAtMostTwo;
        boolean participantsMoreThanTwo;
        String participantsOverflowText;
        // 0xd0 covers user, status or full rebind. A null user counts as 0 unread and, further
        // down, as 0 participants.
        if ((dirtyFlags & 0xd0L) != 0) {
            unreadMessagesCount = (user) != (null) ? user.getUnreadMessagesCount() : 0;
            // The 0x100 or 0x200 choice is made only when the user or full bit is set. With only
            // status dirty, the badge block below is skipped and needs neither bit.
            if ((dirtyFlags & 0x90L) != 0) {
                unreadMessagesCountGreaterThan9 = unreadMessagesCount > 9;
                if (unreadMessagesCountGreaterThan9) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            } else {
                unreadMessagesCountGreaterThan9 = false;
            }
            // Example: a user with 12 unread messages sets 0x200 and 0x800, so the badge reads 9+;
            // with 4 unread it sets 0x100 and 0x800 and reads 4.
            hasUnreadMessages = unreadMessagesCount != 0;
            if ((dirtyFlags & 0xd0L) != 0) {
                if (hasUnreadMessages) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x90L) != 0) {
                // A null user or a null participant list counts as size 0.
                final ArrayList<Participant> participants = (user) != (null) ? user.getParticipants() : null;
                final int participantsSize = participants != null ? participants.size() : 0;
                participantsMoreThanTwo = participantsSize > 2;
                participantsAtMostTwo = !participantsMoreThanTwo;
                // Example: 5 participants give +3, with the second avatar and the count label
                // shown; 2 participants give +0, which is set as text while the label is passed
                // false.
                participantsOverflowText = ("+") + (participantsSize - 2);
            } else {
                participantsOverflowText = null;
                participantsAtMostTwo = false;
                participantsMoreThanTwo = false;
            }
        } else {
            participantsOverflowText = null;
            participantsAtMostTwo = false;
            participantsMoreThanTwo = false;
            unreadMessagesCount = 0;
            unreadMessagesCountGreaterThan9 = false;
            hasUnreadMessages = false;
        }
        ViewVisibility.ViewVisibilityStatus statusGetStatus;
        boolean statusIsHide;
        boolean statusIsShow;
        // 0xc0 covers status or full rebind. A null status, or one whose getStatus returns null,
        // is neither SHOW nor HIDE, so both flags stay false.
        if ((dirtyFlags & 0xc0L) != 0) {
            statusGetStatus = status != null ? status.getStatus() : null;
            statusIsShow = (statusGetStatus) == (ViewVisibility.ViewVisibilityStatus.SHOW);
            statusIsHide = (statusGetStatus) == (ViewVisibility.ViewVisibilityStatus.HIDE);
        } else {
            statusGetStatus = null;
            statusIsHide = false;
            statusIsShow = false;
        }
        // The numeric string is built only when the 0x100 bit says the count is at most 9.
        final String unreadMessagesCountString = (dirtyFlags & 0x100L) != 0 ? String.valueOf(unreadMessagesCount) : null;
        // When only user changed, statusIsHide was left false above because 0xc0 was clear. This
        // recomputes it from status whenever there are unread messages, so showIndicator sees the
        // real status.
        if ((dirtyFlags & 0x800L) != 0) {
            statusIsHide = (status != null ? status.getStatus() : statusGetStatus) == (ViewVisibility.ViewVisibilityStatus.HIDE);
        }
        // Outside a user or full pass the text stays null, but the block that sets it is skipped
        // then as well.
        final String unreadBadgeText = (dirtyFlags & 0x90L) != 0
                ? (unreadMessagesCountGreaterThan9 ? ("9+") : unreadMessagesCountString)
                : null;
        // The unread indicator is passed true only when there are unread messages and the status
        // is HIDE; with no unread messages it is false whatever the status.
        final boolean showIndicator = ((dirtyFlags & 0xd0L) != 0 && hasUnreadMessages) ? statusIsHide : false;

        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached on the full pass only. They read inboxItem at click time, so
            // later setInboxItem calls need no rebind.
            this.contentLayout.setOnClickListener(this.clickListener);
            this.contentLayout.setOnLongClickListener(this.longClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // contentLayout follows HIDE and statusLayout follows SHOW, so with any other status,
            // or none, both are passed false.
            BindingAdapters.setVisibleOrGone(this.contentLayout, statusIsHide);
            BindingAdapters.setVisibleOrGone(this.statusLayout, statusIsShow);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // titleView is filled from sender, not from title.
            TextViewBindingAdapter.setText(this.titleView, sender);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setVisibleOrGone(this.indicatorImage, showIndicator);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The same title string goes to loadImage for both avatars; which one is visible is
            // decided by the participant count below.
            BindingAdapters.loadImage(this.firstAvatar, title);
            BindingAdapters.loadImage(this.secondAvatar, title);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            BindingAdapters.setVisibleOrGone(this.firstAvatar, participantsAtMostTwo);
            BindingAdapters.setVisibleOrGone(this.secondAvatar, participantsMoreThanTwo);
            TextViewBindingAdapter.setText(this.countLabel, participantsOverflowText);
            BindingAdapters.setVisibleOrGone(this.countLabel, participantsMoreThanTwo);
            // The badge container is passed hasUnreadMessages, so a zero count's text of 0 is set
            // but its container is passed false.
            BindingAdapters.setVisibleOrGone(this.overflowContainer, hasUnreadMessages);
            TextViewBindingAdapter.setText(this.countBadge, unreadBadgeText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, lastMessage);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false and change nothing.
        boolean variableSet = true;
        if (InboxBR.title == variableId) {
            setTitle((String) variable);
        } else if (InboxBR.user == variableId) {
            setUser((Conversation) variable);
        } else if (InboxBR.status == variableId) {
            setStatus((ViewVisibility) variable);
        } else if (InboxBR.listener == variableId) {
            setInboxItem((ConversationActions) variable);
        } else if (InboxBR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (InboxBR.sender == variableId) {
            setSender((String) variable);
        } else if (InboxBR.lastMessage == variableId) {
            setLastMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
