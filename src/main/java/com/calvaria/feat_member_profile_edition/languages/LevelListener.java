package com.calvaria.feat_member_profile_edition.languages;

/**
 * Clicks on a language row: the row itself or its level frame.
 */
public interface LevelListener {
    void onRowClick();
    void onFrameClick();
}
