/*
 * Declares the data-binding contract for a chat screen. It keeps final references to the screen's
 * layouts, lists, mention-aware input, buttons and toolbar, and holds bound values in protected
 * fields that a concrete subclass fills through the abstract setters. The constructor passes the
 * root view and observed-field count to ViewDataBinding and then stores each view. The few getters
 * only read back fields, so each returns null until something has written the field it reads.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.input.MentionsInput;
import com.calvaria.model.link.Link;
import com.calvaria.model.news.ConnectionKind;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import java.util.ArrayList;

public abstract class ChatFragmentBinding extends ViewDataBinding {
    /**
     * Raw ArrayList, so the element type of the bound messages is not checked at compile time.
     */
    protected ArrayList messages;

    /**
     * This is the field getMuted returns; it is a boxed Boolean, so that getter can hand back null
     * as well as true or false.
     */
    protected Boolean isLoading;

    protected Resource thread;

    protected ConnectionKind userProfile;

    protected MentionsInput input;

    /**
     * Read only by getConversation; no other member in this class touches it.
     */
    protected ViewVisibility participants;

    public final RelativeLayout rootLayout;

    public final RelativeLayout headerLayout;

    public final FrameLayout avatarFrame;

    public final CoordinatorLayout coordinator;

    public final LinearLayout inputBar;

    public final ImageView sendIcon;

    public final ImageView attachIcon;

    public final RecyclerView messageRecycler;

    public final FrameLayout progressFrame;

    public final RelativeLayout emptyState;

    public final RecyclerView mentionRecycler;

    public final MaterialButton sendButton;

    public final MentionsEditText messageInput;

    public final ImageView emojiIcon;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public final FrameLayout overlay;

    /**
     * Like thread, attachment and owner, this field has no getter here, so only subclasses can
     * read it.
     */
    protected Boolean isPinned;

    protected Link attachment;

    protected Resource owner;

    /**
     * Each view argument is stored in the final field of the same name; fieldCount goes to
     * ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected ChatFragmentBinding(Object component, View root, int fieldCount, RelativeLayout rootLayout,
            RelativeLayout headerLayout, FrameLayout avatarFrame, CoordinatorLayout coordinator,
            LinearLayout inputBar, ImageView sendIcon, ImageView attachIcon, RecyclerView messageRecycler,
            FrameLayout progressFrame, RelativeLayout emptyState, RecyclerView mentionRecycler,
            MaterialButton sendButton, MentionsEditText messageInput, ImageView emojiIcon, Toolbar toolbar,
            FrameLayout overlay) {
        super(component, root, fieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.avatarFrame = avatarFrame;
        this.coordinator = coordinator;
        this.inputBar = inputBar;
        this.sendIcon = sendIcon;
        this.attachIcon = attachIcon;
        this.messageRecycler = messageRecycler;
        this.progressFrame = progressFrame;
        this.emptyState = emptyState;
        this.mentionRecycler = mentionRecycler;
        this.sendButton = sendButton;
        this.messageInput = messageInput;
        this.emojiIcon = emojiIcon;
        this.toolbar = toolbar;
        this.overlay = overlay;
    }

    /**
     * Every setter is abstract, so how a value is stored and when the views refresh is decided
     * entirely by the subclass.
     */
    public abstract void setMessages(ArrayList messages);

    public abstract void setConversation(ViewVisibility conversation);

    public abstract void setAttachments(Link attachments);

    public abstract void setProfile(ConnectionKind profile);

    public abstract void setInput(MentionsInput input);

    /**
     * Returns the attachment field, which is null until it has been written.
     */
    public Link getAttachments() {
        return attachment;
    }

    public ViewVisibility getConversation() {
        return participants;
    }

    /**
     * Reads isLoading, the same field named in no other getter.
     */
    public Boolean getMuted() {
        return isLoading;
    }

    public abstract void setRecipient(Resource recipient);

    /**
     * The parameter is named isMuted while the getter that reads loading state is getMuted; both
     * refer to the isLoading value as far as this class shows.
     */
    public abstract void setLoading(Boolean isMuted);

    public abstract void setSender(Resource sender);

    public abstract void setPinned(Boolean isPinned);

    /**
     * Returns userProfile, the ConnectionKind bound to this screen, or null if none has been
     * stored.
     */
    public ConnectionKind getProfile() {
        return userProfile;
    }
}
