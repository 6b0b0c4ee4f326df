/*
 * Aliases one drawable resource id under the shorter name icon.
 */
package com.calvaria.feat_account_settings;

public final class DrawableIds {
    public static final int icon = R.drawable.ic_account_settings_saved;
}
