package com.calvaria.feat_member_profile_edition.edit;

/**
 * Called when the user asks to attach a new file to the profile.
 */
public interface AttachmentActionListener {
    void onAttach();
}
