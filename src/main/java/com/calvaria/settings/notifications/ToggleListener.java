/*
 * Callback that reports the new on/off value of a toggle.
 */
package com.calvaria.settings.notifications;

public interface ToggleListener {
    void onChanged(boolean value);
}
