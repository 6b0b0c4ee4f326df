package com.calvaria.feat_member_profile_edition.dialog;

/**
 * Closes the dialog that shows it.
 */
public interface CloseCallback {
    void close();
}
