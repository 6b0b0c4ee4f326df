package com.calvaria.utils.screen;

/**
 * A screen shown in one of the home tabs.
 */
public interface ScreenInfo {

    /** The member tapped the tab of the screen already shown; screens that scroll go back to the top. */
    default void onTabReselected() {
    }
}
