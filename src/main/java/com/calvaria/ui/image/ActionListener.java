/*
 * Callback pair for a primary and a secondary click action.
 */
package com.calvaria.ui.image;

public interface ActionListener {
    void onPrimaryClick();

    void onSecondaryClick();
}
