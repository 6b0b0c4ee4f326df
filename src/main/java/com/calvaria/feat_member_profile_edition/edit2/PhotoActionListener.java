/*
 * Callbacks the avatar form uses to pick, reset or edit the profile photo.
 */
package com.calvaria.feat_member_profile_edition.edit2;

public interface PhotoActionListener {
    void onPickPhoto();

    void onResetPhoto();

    void onEditPhoto();
}
