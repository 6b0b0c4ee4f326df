/*
 * One callback method that receives the Notification chosen as the selection.
 */
package com.calvaria.ui.callbacks.selection;

import com.calvaria.model.notification2.Notification;

public interface ItemSelectionCallback {
    void onItemSelected(Notification selection);
}
