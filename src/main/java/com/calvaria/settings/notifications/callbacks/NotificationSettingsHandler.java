/*
 * Click callbacks for the two buttons of the deactivate emails dialog.
 */
package com.calvaria.settings.notifications.callbacks;

public interface NotificationSettingsHandler {
    void onDismissClicked();

    void onDeactivateClicked();
}
