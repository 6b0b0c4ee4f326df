/*
 * Holds two drawable resource ids as plain integer constants.
 */
package com.calvaria.core;

public final class DrawableResIds {
    public static final int drawableResIdFirst = 2131231001;
    public static final int drawableResIdSecond = 2131231189;
}
