package com.calvaria.invite.dialog;

/**
 * Buttons of the login after invite dialog.
 */
public interface LoginAfterInviteListener {
    void onContinue();

    void onDismissed();
}
