/*
 * Abstract data-binding base for an event feed layout. It holds final references to fifteen views
 * handed in by a subclass constructor, along with protected fields for the bound variables. It
 * reads none of those variables itself; subclasses implement each setter and the view updates, and
 * only three of the variables have getters here.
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
import com.linkedin.android.spyglass.ui.MentionsEditText;

import java.util.ArrayList;

public abstract class EventFeedBinding extends ViewDataBinding {

    /**
     * Public so code holding the binding can reach the views directly; they are fixed at
     * construction and never reassigned.
     */
    public final android.widget.RelativeLayout inputContainer;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.FrameLayout loadingOverlay;
    public final android.widget.FrameLayout overlayLayout;
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView mediaButton;
    public final android.widget.ImageView removeImage;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.recyclerview.widget.RecyclerView commentList;
    public final androidx.recyclerview.widget.RecyclerView mentionList;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.google.android.material.button.MaterialButton sendButton;
    public final android.widget.LinearLayout footerLayout;
    public final com.linkedin.android.spyglass.ui.MentionsEditText messageInput;

    /**
     * Fields for the bound variables. This class never writes them, so their values come only from
     * subclass setters.
     */
    protected Boolean allowComments;
    protected com.calvaria.input.event_feed.EventFeedInputCallbacks feedItem;
    protected com.calvaria.model.link.Link author;
    protected com.calvaria.model.state2.Resource sourceEvent;
    protected com.calvaria.model.state2.Resource targetEvent;
    protected com.calvaria.model.state2.ViewVisibility eventStatus;
    protected Boolean pinned;
    protected ArrayList attachments;

    /**
     * Parameter order differs from the field declaration order, so a subclass must pass each view
     * in the position its parameter name gives. The local field count goes straight to
     * ViewDataBinding.
     */
    protected EventFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RelativeLayout rootLayout, RelativeLayout contentLayout, FrameLayout overlayLayout, CoordinatorLayout coordinatorLayout,
                               LinearLayout footerLayout, ImageView avatarImage, ImageView removeImage, RecyclerView commentList, FrameLayout loadingOverlay,
                               RelativeLayout inputContainer, RecyclerView mentionList, MaterialButton sendButton, MentionsEditText messageInput,
                               ImageView mediaButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.footerLayout = footerLayout;
        this.avatarImage = avatarImage;
        this.removeImage = removeImage;
        this.commentList = commentList;
        this.loadingOverlay = loadingOverlay;
        this.inputContainer = inputContainer;
        this.mentionList = mentionList;
        this.sendButton = sendButton;
        this.messageInput = messageInput;
        this.mediaButton = mediaButton;
        this.toolbar = toolbar;
    }

    /**
     * Every setter is abstract; null handling and rebinding for each variable are defined by the
     * subclass.
     */
    public abstract void setAllowComments(Boolean AllowComments);

    public abstract void setFeedItem(com.calvaria.input.event_feed.EventFeedInputCallbacks FeedItem);

    public abstract void setAuthor(com.calvaria.model.link.Link Author);

    public abstract void setSourceEvent(com.calvaria.model.state2.Resource SourceEvent);

    public abstract void setTargetEvent(com.calvaria.model.state2.Resource TargetEvent);

    public abstract void setEventStatus(com.calvaria.model.state2.ViewVisibility EventStatus);

    public abstract void setPinned(Boolean Pinned);

    public abstract void setAttachments(ArrayList Attachments);

    /**
     * Getters return the stored field as is, which stays null unless a subclass has assigned it.
     */
    public com.calvaria.model.link.Link getAuthor() {
        return author;
    }

    public com.calvaria.model.state2.ViewVisibility getEventStatus() {
        return eventStatus;
    }

    public Boolean getPinned() {
        return pinned;
    }

}
