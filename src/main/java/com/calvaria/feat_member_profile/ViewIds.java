/*
 * Holds one view id constant, taken from R.id.background.
 */
package com.calvaria.feat_member_profile;

public final class ViewIds {
    public static final int viewId = R.id.background;
}
