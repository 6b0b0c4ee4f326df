package com.calvaria.invite.dialog;

/**
 * Buttons of the sign up after invite dialog.
 */
public interface SignUpAfterInviteListener {
    void onContinue();

    void onDismissed();
}
