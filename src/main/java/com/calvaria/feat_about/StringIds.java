/*
 * String resource id constant referred to by the about feature.
 */
package com.calvaria.feat_about;

public final class StringIds {
    public static final int aboutString = 2131886188;
}
