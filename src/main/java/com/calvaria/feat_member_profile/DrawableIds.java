/*
 * Int constants for drawables in the member profile package: four are fixed literals and four come
 * from R.drawable, the latter in enabled/disabled and owner/other pairs.
 */
package com.calvaria.feat_member_profile;

import com.calvaria.R;

public final class DrawableIds {
    public static final int drawableOne = 2131231107;
    public static final int drawableTwo = 2131231108;
    public static final int drawableThree = 2131231148;
    public static final int drawableFour = 2131231184;
    public static final int iconDisabled = R.drawable.icon_disabled;
    public static final int iconEnabled = R.drawable.icon_enabled;
    public static final int otherIcon = R.drawable.other_icon;
    public static final int ownerIcon = R.drawable.owner_icon;
}
