/*
 * Holds the typed view references and bindable variables for a comment-entry form layout, as an
 * abstract androidx ViewDataBinding base. The constructor passes the binding component, root view
 * and local field count to ViewDataBinding, and keeps each view it is handed in a public final
 * field, so callers reach the input box, send button, replies list and toolbar directly. The five
 * bindable values are protected fields with abstract setters for concrete subclasses to implement.
 * Only the submitting flag has a public getter here.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvaria.comment.CommentInputListener;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public abstract class CommentFormBinding extends ViewDataBinding {

    // variables
    protected Boolean mEnabled;
    protected CommentInputListener mComment;
    protected Resource mPost;
    protected ViewVisibility mStatus;
    protected Boolean mSubmitting;
    // views
    public final RelativeLayout container;
    public final RelativeLayout root;
    public final MentionsEditText commentInput;
    public final ImageView attachIcon;
    public final RelativeLayout sendContainer;
    public final RecyclerView replies;
    public final MaterialButton sendButton;
    public final ImageView avatar;
    public final Toolbar toolbar;
    /**
     * Views arrive already resolved from the inflated layout. The constructor only stores them and
     * does no null checks, so a null argument stays null in its field.
     */
    protected CommentFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , RelativeLayout root
        , MentionsEditText commentInput
        , ImageView attachIcon
        , RelativeLayout sendContainer
        , RecyclerView replies
        , MaterialButton sendButton
        , ImageView avatar
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.root = root;
        this.commentInput = commentInput;
        this.attachIcon = attachIcon;
        this.sendContainer = sendContainer;
        this.replies = replies;
        this.sendButton = sendButton;
        this.avatar = avatar;
        this.toolbar = toolbar;
    }
    public abstract void setEnabled(@Nullable Boolean item);
    public abstract void setComment(@Nullable CommentInputListener item);
    public abstract void setPost(@Nullable Resource item);
    public abstract void setStatus(@Nullable ViewVisibility item);
    public abstract void setSubmitting(@Nullable Boolean item);
    @Nullable
    public Boolean getSubmitting() {
        return mSubmitting;
    }
}
