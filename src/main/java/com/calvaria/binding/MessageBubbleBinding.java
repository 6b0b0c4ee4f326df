/*
 * Declares the data-binding contract for a single message row. It holds final references to
 * avatar, text, progress and container views and to two nested bindings, plus protected fields for
 * the bound message, actions, read flag, title and subtitle. Each of those fields is written only
 * through an abstract setter implemented by a subclass.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.inbox.conversation.view.MessageActions;
import com.calvaria.model.message.Message;

public abstract class MessageBubbleBinding extends ViewDataBinding {
    protected Message currentUser;

    protected MessageActions conversation;

    protected Boolean isRead;

    protected String title;

    protected String subtitle;

    public final SimpleDraweeView avatarView;

    public final TextView nameText;

    public final ProgressBar loadingBar;

    public final TextView timeText;

    public final TextView statusText;

    public final TextView unreadText;

    /**
     * A nested binding object rather than a View, so its own views are reached through this
     * reference.
     */
    public final RecyclerBinding actionsView;

    public final LinearLayout contentLayout;

    public final FrameLayout attachmentFrame;

    /**
     * Also a nested binding; it is assigned once alongside the plain views.
     */
    public final TextStatusBaseBinding reactionView;

    /**
     * Parameter order differs from field order: loadingBar comes last, after the nested bindings.
     */
    protected MessageBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeView avatarView, TextView nameText, TextView timeText, TextView statusText,
            TextView unreadText, RecyclerBinding actionsView, LinearLayout contentLayout,
            FrameLayout attachmentFrame, TextStatusBaseBinding reactionView, ProgressBar loadingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.unreadText = unreadText;
        this.actionsView = actionsView;
        this.contentLayout = contentLayout;
        this.attachmentFrame = attachmentFrame;
        this.reactionView = reactionView;
        this.loadingBar = loadingBar;
    }

    /**
     * The setters are abstract, so a subclass decides how the message and its actions reach the
     * views.
     */
    public abstract void setConversation(MessageActions conversation);

    public abstract void setCurrentUser(Message currentUser);

    public abstract void setRead(Boolean isRead);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
