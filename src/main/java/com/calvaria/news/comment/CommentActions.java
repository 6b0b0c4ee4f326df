package com.calvaria.news.comment;

/**
 * Click and long-click handlers for a comment row.
 */
public interface CommentActions {
    void onClick();

    /**
     * Returns whether the long click was consumed.
     */
    boolean onLongClick();
}
