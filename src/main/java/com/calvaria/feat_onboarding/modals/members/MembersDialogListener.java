package com.calvaria.feat_onboarding.modals.members;

/**
 * Actions of the connected members dialog.
 */
public interface MembersDialogListener {
    void onInvite();

    void onClose();
}
