/*
 * Names for the two follow-state icon drawables, ic_follow and ic_followed.
 */
package com.calvaria.feat_organization_profile;

/**
 * Drawables of this module.
 */
public final class Drawables {
    public static final int follow_icon = R.drawable.ic_follow;
    public static final int followed_icon = R.drawable.ic_followed;
}
