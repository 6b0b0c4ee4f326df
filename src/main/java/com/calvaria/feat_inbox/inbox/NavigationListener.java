/*
 * Callback that InboxActivity hands to its layout to open the new-message screen.
 */
package com.calvaria.feat_inbox.inbox;

public interface NavigationListener {
    void onNavigate();
}
