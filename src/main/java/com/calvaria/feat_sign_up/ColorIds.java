/*
 * Gives the sign-up link color resource id a short name.
 */
package com.calvaria.feat_sign_up;

public final class ColorIds {
    public static final int linkColor = R.color.sign_up_link_color;
}
