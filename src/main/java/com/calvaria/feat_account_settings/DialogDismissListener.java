/*
 * Finishes the settings activity when its callback fires; ShowSuccessDialogAction hands it to the
 * success dialog, so that dialog's callback closes the screen.
 */
package com.calvaria.feat_account_settings;

import com.calvaria.ui.callbacks.list.ListLoadCallback;

public final class DialogDismissListener implements ListLoadCallback {

    DialogDismissListener( AccountSettingsActivity activity) {
        this.activity = activity;
    }

    final AccountSettingsActivity activity;

    @Override
    public void onItemsLoaded() {
        this.activity.finish();
    }
}
