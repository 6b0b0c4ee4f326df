package com.calvaria.feat_organization_profile;

/**
 * Colours of the follow button, followed and not followed.
 */
public final class ResourceIds {
    public static final int profileTabsResId = R.color.organization_profile_followed;
    public static final int profileToolbarResId = R.color.organization_profile_follow;
}
