/*
 * Click and long-click callbacks that a conversation row's layout binds to.
 */
package com.calvaria.feat_inbox.inbox;

public interface ConversationActions {
    void onClick();

    boolean onLongClick();
}
