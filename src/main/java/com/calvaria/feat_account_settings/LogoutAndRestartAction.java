/*
 * Runs after logout on account deactivation: it marks analytics as logged out and starts the
 * register intent for deactivated accounts. LogoutConfirmListener creates it and passes it to
 * LogoutManager.logout.
 */
package com.calvaria.feat_account_settings;

import android.content.Intent;

import com.calvaria.core.deeplink.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogoutAndRestartAction extends Lambda implements Function0 {

    LogoutAndRestartAction( AccountSettingsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.openLoginScreen();
        return Unit.INSTANCE;
    }

    public final void openLoginScreen() {
        // The logged-in flag is cleared before navigating.
        this.activity.getAnalyticsModule().setIsLoggedIn(false);
        Intent intent = Navigator.INSTANCE.deactivatedRegisterIntent(this.activity);
        this.activity.startActivity(intent);

    }

    final AccountSettingsActivity activity;
}
