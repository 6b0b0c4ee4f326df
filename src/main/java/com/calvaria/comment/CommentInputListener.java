/*
 * The two form actions the activity hands to the binding through setComment.
 */
package com.calvaria.comment;

public interface CommentInputListener {
    void hideKeyboard();

    void submitComment();
}
