package com.calvaria.invite.dialog;

/**
 * Buttons of the pending connection after invite dialog.
 */
public interface PendingConnectionAfterInviteListener {
    void onContinue();

    void onDismissed();
}
