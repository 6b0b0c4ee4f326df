package com.calvaria.lib_ui_strings;

import com.calvaria.ui.R;

/**
 * Font resource ids of the shared text styles.
 */
public final class LayoutIds {

    public static final int firstId = R.font.bold;
    public static final int secondId = R.font.regular;
    public static final int thirdId = R.font.medium;

    private LayoutIds() {
    }
}
