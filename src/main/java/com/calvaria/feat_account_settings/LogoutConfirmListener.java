/*
 * Handles confirmation from the deactivation dialog by logging out through the activity's
 * LogoutManager, passing false and a LogoutAndRestartAction that leads to the register screen.
 */
package com.calvaria.feat_account_settings;

import com.calvaria.feat_account_deactivation.AccountDeactivationFragment;
import com.calvaria.logout.LogoutManager;

public final class LogoutConfirmListener implements AccountDeactivationFragment.Interactions {

    LogoutConfirmListener( AccountSettingsActivity activity) {
        this.activity = activity;
    }

    final AccountSettingsActivity activity;

    @Override
    public void onAccountDeactivated() {
        // Throws if the logout manager was never injected into the activity.
        LogoutManager logoutManager = this.activity.getLogoutManager();
        AccountSettingsActivity activity = this.activity;

        logoutManager.logout(activity,false, new LogoutAndRestartAction(activity));
    }


}
