/*
 * Abstract data-binding base for one comment row. A subclass's constructor hands in the row's
 * avatar and two text views. The subclass also implements the setters for the three variables:
 * actions, comment and liked.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvaria.model.news.NewsComment;
import com.calvaria.news.comment.CommentActions;

public abstract class AbstractCommentBinding extends ViewDataBinding {
    @Nullable
    public final SimpleDraweeView avatar;
    @Nullable
    public final TextView comment_body;
    @Nullable
    public final TextView authorName;
    @Nullable
    protected CommentActions mActions;
    @Nullable
    protected NewsComment mComment;
    @Nullable
    protected Boolean mLiked;

    /**
     * Takes the views a subclass found in the inflated layout; the fields are final, so the row's
     * views are fixed for the life of the binding.
     */
    protected AbstractCommentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , SimpleDraweeView avatar
        , TextView comment_body
        , TextView authorName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.comment_body = comment_body;
        this.authorName = authorName;
    }

    public abstract void setActions(@Nullable CommentActions Actions);

    public abstract void setComment(@Nullable NewsComment Comment);

    public abstract void setLiked(@Nullable Boolean Liked);

}
