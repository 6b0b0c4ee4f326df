package com.calvaria.feat_member_profile.adapter;

/**
 * Actions a portfolio section row can trigger from its layout.
 */
public interface SectionActions {
    void onEditClick();

    void onAttachmentClick();

    void onLinkClick();
}
