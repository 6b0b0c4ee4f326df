package com.calvaria.feat_notification_center;

/**
 * Called when the user asks to invite contacts from the notifications screen.
 */
public interface InviteListener {

    /**
     * Callback to invite
     */
    void onInvite();
}
