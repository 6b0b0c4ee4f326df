package com.calvaria.feat_member_profile_edition.dialog;

/**
 * Buttons of a CV parsing dialog: confirm, or cancel.
 */
public interface DialogActionListener {
    void onConfirm();
    void cancel();
}
