/*
 * Declares a single onTap callback that takes no arguments.
 */
package com.calvaria.ui.image;

public interface SingleActionListener {
    void onTap();
}
