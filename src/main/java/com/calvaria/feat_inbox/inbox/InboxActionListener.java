/*
 * Callbacks the inbox binding receives through setHandler for two user actions.
 */
package com.calvaria.feat_inbox.inbox;

public interface InboxActionListener {
    void onAddConversation();

    void onOpenSearch();
}
