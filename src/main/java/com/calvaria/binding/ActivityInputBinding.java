/*
 * Binds the post composer. Nine setters store values into fields inherited from
 * ChatFragmentBinding, mostly under different names, set one dirty bit each and request a rebind;
 * executeBindings snapshots the bits and updates only the views whose inputs changed. Six
 * ClickListener instances route clicks on the send button, attach, send and emoji icons, avatar
 * frame and header to onItemClick, which forwards them to the current MentionsInput. The 0x200
 * bit, set by invalidateAll from the constructor, is part of every mask, so the first pass binds
 * every view and is the only pass that attaches the click listeners.
 */
package com.calvaria.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.calvaria.input.MentionsInput;
import com.calvaria.listener.ClickListener;
import com.calvaria.model.link.Link;
import com.calvaria.model.news.ConnectionKind;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.ui.binding.BindingAdapters;

import java.util.ArrayList;

/**
 * Binding of the post composer (activity_input). Dirty bits: 0x1 messages, 0x2 conversation,
 * 0x4 attachments, 0x8 profile, 0x10 input, 0x20 recipient, 0x40 loading, 0x80 sender, 0x100
 * pinned, 0x200 full rebind.
 */
public class ActivityInputBinding extends ChatFragmentBinding implements ClickListener.OnItemClickListener {

    /**
     * Both null, so mapBindings gets no included layouts and no views looked up by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Binding variable ids of this layout.
    private static final int BR_messages = 214;
    /**
     * setVariable dispatches on these ids; an id matching none of them makes setVariable return
     * false instead of throwing.
     */
    private static final int BR_conversation = 60;
    private static final int BR_attachments = 20;
    private static final int BR_profile = 322;
    private static final int BR_input = 150;
    private static final int BR_recipient = 335;
    private static final int BR_loading = 190;
    private static final int BR_sender = 402;
    private static final int BR_pinned = 300;

    /**
     * Built in the constructor with ids 1 to 6 in declaration order; onItemClick's cases must use
     * the same ids.
     */
    private final View.OnClickListener publishListener;
    private final View.OnClickListener imagesListener;
    private final View.OnClickListener linkListener;
    private final View.OnClickListener mentionListener;
    private final View.OnClickListener visibilityListener;
    private final View.OnClickListener removeLinkListener;
    /**
     * All bits set until the constructor's invalidateAll replaces it with 0x200; every read and
     * write holds this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ActivityInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 16 matches the private constructor, which casts indices 0 to 15, so this
        // count and those casts must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , (CoordinatorLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[7]
                , (FrameLayout) bindings[8]
                , (RelativeLayout) bindings[9]
                , (RecyclerView) bindings[10]
                , (MaterialButton) bindings[11]
                , (MentionsEditText) bindings[12]
                , (ImageView) bindings[13]
                , (Toolbar) bindings[14]
                , (FrameLayout) bindings[15]
        );
        // Clears the binding tags mapBindings left on each of the 16 views; setRootTag then ties
        // the root to this binding.
        this.rootLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.avatarFrame.setTag(null);
        this.coordinator.setTag(null);
        this.inputBar.setTag(null);
        this.sendIcon.setTag(null);
        this.attachIcon.setTag(null);
        this.messageRecycler.setTag(null);
        this.progressFrame.setTag(null);
        this.emptyState.setTag(null);
        this.mentionRecycler.setTag(null);
        this.sendButton.setTag(null);
        this.messageInput.setTag(null);
        this.emojiIcon.setTag(null);
        this.toolbar.setTag(null);
        this.overlay.setTag(null);
        setRootTag(root);
        publishListener = new ClickListener(this, 1);
        imagesListener = new ClickListener(this, 2);
        linkListener = new ClickListener(this, 3);
        mentionListener = new ClickListener(this, 4);
        visibilityListener = new ClickListener(this, 5);
        removeLinkListener = new ClickListener(this, 6);
        // The listeners exist before this call, so the forced rebind it requests attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits rather than adding to them; nothing is lost because every
            // executeBindings mask includes 0x200.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Common path of every setter: the bit is set under the lock executeBindings also takes, then
     * property notification and the rebind request run outside it.
     */
    private void mark(long flag, int variableId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
    }

    @Override
    public void setMessages(ArrayList messages) {
        this.messages = messages;
        mark(0x1L, BR_messages);
    }

    @Override
    public void setConversation(ViewVisibility conversation) {
        // Setters write fields under other names: conversation to participants, attachments to
        // attachment, profile to userProfile, recipient to thread, loading to isLoading, sender to
        // owner, pinned to isPinned; executeBindings reads the field names, not the setter names.
        this.participants = conversation;
        mark(0x2L, BR_conversation);
    }

    @Override
    public void setAttachments(Link attachments) {
        this.attachment = attachments;
        mark(0x4L, BR_attachments);
    }

    @Override
    public void setProfile(ConnectionKind profile) {
        this.userProfile = profile;
        mark(0x8L, BR_profile);
    }

    @Override
    public void setInput(MentionsInput input) {
        this.input = input;
        // Bit 0x10 drives no view; onItemClick reads input at click time, so a new handler applies
        // to the next click without rebinding.
        mark(0x10L, BR_input);
    }

    @Override
    public void setRecipient(Resource recipient) {
        this.thread = recipient;
        mark(0x20L, BR_recipient);
    }

    @Override
    public void setLoading(Boolean isMuted) {
        // Whatever is passed becomes isLoading, which executeBindings uses only to show or hide
        // mentionRecycler.
        this.isLoading = isMuted;
        mark(0x40L, BR_loading);
    }

    @Override
    public void setSender(Resource sender) {
        this.owner = sender;
        mark(0x80L, BR_sender);
    }

    @Override
    public void setPinned(Boolean isPinned) {
        this.isPinned = isPinned;
        mark(0x100L, BR_pinned);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Casts without checks: a null reaches the setter unchanged, while a value of the wrong
        // type for a known id throws ClassCastException.
        if (BR_messages == variableId) {
            setMessages((ArrayList) variable);
        } else if (BR_conversation == variableId) {
            setConversation((ViewVisibility) variable);
        } else if (BR_attachments == variableId) {
            setAttachments((Link) variable);
        } else if (BR_profile == variableId) {
            setProfile((ConnectionKind) variable);
        } else if (BR_input == variableId) {
            setInput((MentionsInput) variable);
        } else if (BR_recipient == variableId) {
            setRecipient((Resource) variable);
        } else if (BR_loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR_sender == variableId) {
            setSender((Resource) variable);
        } else if (BR_pinned == variableId) {
            setPinned((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (local field count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Read once so the null check and the call see the same handler; while no input is set,
        // every click is ignored.
        MentionsInput actions = input;
        if (actions == null) {
            return;
        }
        // Ids from the constructor: 1 sendButton publishes, 2 attachIcon adds images, 3 sendIcon
        // adds a link, 4 emojiIcon triggers a mention, 5 avatarFrame handles visibility, 6
        // headerLayout removes the link.
        switch (sourceId) {
            case 1:
                actions.onPublishClicked();
                break;
            case 2:
                actions.onAddImagesClicked();
                break;
            case 3:
                actions.onAddLinkClicked();
                break;
            case 4:
                actions.onMentionTriggerClicked();
                break;
            case 5:
                actions.onVisibilityClicked();
                break;
            case 6:
                actions.onRemoveLinkClicked();
                break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swap under the lock so bits set while views update are kept for the next pass.
            // Example: setRecipient and setPinned before a frame leave 0x120; 0x120 & 0x2a4 is
            // 0x20 and 0x120 & 0x300 is 0x100, so only the link branch and the send button branch
            // run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x201 is messages plus full rebind; a null or empty list hides messageRecycler.
        if ((dirtyFlags & 0x201L) != 0) {
            BindingAdapters.setVisibleOrGone(this.messageRecycler, messages != null && !messages.isEmpty());
        }
        // 0x202 is the conversation setter's bit; the frame shows only when participants is
        // non-null and has a non-null message.
        if ((dirtyFlags & 0x202L) != 0) {
            // The progress overlay covers the composer while the post is being sent.
            BindingAdapters.setVisibleOrGone(this.progressFrame, participants != null && participants.getMessage() != null);
        }
        // 0x2a4 combines attachments 0x4, recipient 0x20 and sender 0x80 with full rebind, because
        // the two views below read all three fields.
        if ((dirtyFlags & 0x2a4L) != 0) {
            // The link preview shows once the link is parsed, or while it is being parsed.
            boolean linkLoading = (thread != null && thread.getStatus() == ResourceStatus.LOADING)
                    || (owner != null && owner.getStatus() == ResourceStatus.LOADING);
            // headerLayout and emptyState are set independently, so both can show at once.
            // Example: attachment set and thread LOADING shows both; owner alone LOADING with
            // attachment null shows only emptyState.
            BindingAdapters.setVisibleOrGone(this.headerLayout, attachment != null);
            BindingAdapters.setVisibleOrGone(this.emptyState, linkLoading);
        }
        // Only a true value shows mentionRecycler; null hides it, the opposite of the send button
        // below, where null enables.
        if ((dirtyFlags & 0x240L) != 0) {
            // Mention suggestions show while the suggestions flag is set.
            BindingAdapters.setVisibleOrGone(this.mentionRecycler, isLoading != null && isLoading);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Null counts as enabled, so the button is usable before setPinned is first called.
            this.sendButton.setEnabled(isPinned == null || isPinned);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Attached only on a full rebind; headerLayout gets both the visibility rule above and
            // the remove-link click here.
            this.sendButton.setOnClickListener(publishListener);
            this.attachIcon.setOnClickListener(imagesListener);
            this.sendIcon.setOnClickListener(linkListener);
            this.emojiIcon.setOnClickListener(mentionListener);
            this.avatarFrame.setOnClickListener(visibilityListener);
            this.headerLayout.setOnClickListener(removeLinkListener);
        }
    }
}
