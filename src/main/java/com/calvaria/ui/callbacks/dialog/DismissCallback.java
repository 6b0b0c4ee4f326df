/*
 * Declares one callback method that takes no arguments and returns nothing.
 */
package com.calvaria.ui.callbacks.dialog;

public interface DismissCallback {
    void onDismiss();
}
