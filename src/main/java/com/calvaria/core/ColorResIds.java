/*
 * Holds three color resource ids as plain integer constants for this package.
 */
package com.calvaria.core;

public final class ColorResIds {
    public static final int colorResIdFirst = 2131099942;
    public static final int colorResIdSecond = 2131099958;
    public static final int colorResIdThird = 2131100016;
}
