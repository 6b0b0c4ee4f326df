/*
 * Declares one callback method that takes no arguments and returns nothing.
 */
package com.calvaria.ui.callbacks.basic;

public interface ActionCallback {
    void onAction();
}
