/*
 * Layout id constants: one fixed literal and one taken from R.layout.
 */
package com.calvaria.feat_member_profile;

import com.calvaria.R;

public final class LayoutIds {
    public static final int layoutId = 2130903040;
    public static final int activityMemberProfile = R.layout.activity_member_profile;
}
