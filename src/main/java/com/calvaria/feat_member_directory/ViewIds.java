/*
 * Re-exports the view ids of the member directory layouts under the same names as their resources.
 */
package com.calvaria.feat_member_directory;

import com.calvaria.R;

/**
 * View ids of the member directory layouts, as the bindings find them.
 */
public final class ViewIds {
    public static final int avatarIcon = R.id.avatarIcon;
    public static final int avatarImage2 = R.id.avatarImage2;
    public static final int badgeIcon = R.id.badgeIcon;
    public static final int emptyIcon = R.id.emptyIcon;
    public static final int emptyLabel = R.id.emptyLabel;
    public static final int filterContainer = R.id.filterContainer;
    public static final int firstNameText = R.id.firstNameText;
    public static final int lastNameText = R.id.lastNameText;
    public static final int locationIcon = R.id.locationIcon;
    /**
     * memberList is the id of the list on all three directory pages, which MemberDirectoryFragment
     * reaches through each page binding's memberList field.
     */
    public static final int memberList = R.id.memberList;
    public static final int menuIcon = R.id.menuIcon;
    /**
     * pager is the view that MemberDirectoryFragment reaches as binding.pager; it is the same
     * resource as SearchIds.pager, as are titleText, statusText and subtitleText.
     */
    public static final int pager = R.id.pager;
    public static final int photoImage = R.id.photoImage;
    public static final int roleText = R.id.roleText;
    public static final int statusIcon = R.id.statusIcon;
    public static final int statusText = R.id.statusText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int titleText = R.id.titleText;
    public static final int verifiedIcon = R.id.verifiedIcon;
}
