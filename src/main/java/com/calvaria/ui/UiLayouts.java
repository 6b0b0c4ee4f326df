package com.calvaria.ui;

/**
 * Layout resource ids of the UI kit's shared states.
 */
public final class UiLayouts {

    public static final int loadingState = R.layout.loading_state;

    private UiLayouts() {
    }
}
