package com.calvaria.ui;

/**
 * Layout resource ids shared by several screens.
 */
public final class SharedLayoutIds {

    public static final int loading_state_anims = R.layout.loading_state_anims;

    private SharedLayoutIds() {
    }
}
