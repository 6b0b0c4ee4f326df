/*
 * Two no-argument callbacks, one for enabling and one for disabling.
 */
package com.calvaria.ui.callbacks.toggle;

public interface ToggleCallbacks {
    void onEnable();
    void onDisable();
}
