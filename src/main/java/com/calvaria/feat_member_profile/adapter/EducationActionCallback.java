/*
 * Row actions for one education item, implemented per row by EducationAdapter.
 */
package com.calvaria.feat_member_profile.adapter;

public interface EducationActionCallback {
    void onCollapse();
    void onExpand();
    void onEdit();
    void onSchoolClick();
    void onSchoolLinkClick();
}
