package com.calvaria.core;

/**
 * Colour ids of this module.
 */
public final class ColorIds {
    public static final int commentFieldTint = R.color.comment_field_tint;

    private ColorIds() {
    }
}
