package com.calvaria.feat_member_profile.adapter;

/**
 * Actions an experience row can trigger from its layout.
 */
public interface ExperienceActions {
    void onCompanyClick();

    void onTextExpand();

    void onEdit();

    void onTextCollapse();
}
