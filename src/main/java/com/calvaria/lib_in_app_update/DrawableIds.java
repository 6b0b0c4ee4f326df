/*
 * Holds the drawable resource ID used as the update notification's small icon.
 */
package com.calvaria.lib_in_app_update;

public final class DrawableIds {
    public final static int icCalvariaH = 2131231102;
}
