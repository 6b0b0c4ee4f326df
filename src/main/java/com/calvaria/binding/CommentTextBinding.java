/*
 * An abstract data-binding class for a layout with one TextView. It stores that view in a public
 * field and declares setters for comment visibility, author and text that subclasses must
 * implement.
 */
package com.calvaria.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calvaria.common.actions.Author;
import com.calvaria.model.state2.ViewVisibility;

public abstract class CommentTextBinding extends ViewDataBinding {

    public final TextView textView;

    /**
     * Nothing in this class assigns these three variables, so they stay null unless a subclass
     * sets them.
     */
    protected ViewVisibility mComment;

    protected Author mAuthor;

    protected String mText;

    protected CommentTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setComment(ViewVisibility comment);

    public abstract void setAuthor(Author author);

    public abstract void setText(String text);

} // CommentTextBinding
