package com.calvaria.feat_member_profile_edition.dialog;

/**
 * Buttons of a confirmation dialog: confirm, or cancel.
 */
public interface ConfirmListener {
    void onConfirm();
    void onCancel();
}
