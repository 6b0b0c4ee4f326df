/*
 * Re-exports six snake_case view ids of the member invite layouts under camelCase names, for
 * example name_text as nameText.
 */
package com.calvaria.feat_member_invite;

import com.calvaria.R;

/**
 * Resource ids of this module's view ids.
 */
public final class ViewIds {
    public static final int avatarImage = R.id.avatar_image;
    public static final int badgeImage = R.id.badge_image;
    public static final int iconImage = R.id.icon_image;
    public static final int nameText = R.id.name_text;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int titleText = R.id.title_text;
}
