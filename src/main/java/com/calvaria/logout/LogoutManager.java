package com.calvaria.logout;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Signs the member out of the app and of the social accounts used to sign in.
 */
public interface LogoutManager {

    /**
     * Clears the session, then runs onLoggedOut. trackLogout sends the "log_out" event; the flows
     * where the account is already gone pass false.
     */
    void logout(Activity activity, boolean trackLogout, Function0<Unit> onLoggedOut);

    /** logout with trackLogout at its default, true. */
    default void logout(Activity activity, Function0<Unit> onLoggedOut) {
        logout(activity, true, onLoggedOut);
    }

    /** Clears the session and restarts the app from its launcher screen, from any context. */
    void logoutAndNavigate(Context context);

    /** Restarts the app from its launcher screen and closes the activity. */
    void navigateToSplash(Activity activity);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Bit 2 of mask leaves trackLogout at its default, true. */
        public static void logout$default(LogoutManager manager, Activity activity, boolean trackLogout, Function0<Unit> onLoggedOut, int mask, Object marker) {
            manager.logout(activity, (mask & 2) != 0 ? true : trackLogout, onLoggedOut);
        }
    }
}
