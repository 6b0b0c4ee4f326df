package com.calvaria.settings.notifications;

import android.util.Log;

import i.g0.c.a;
import i.g0.c.l_2;
import i.z;

/**
 * Logs the error from saving the secondary email flag, then calls the caller's failure. The
 * throwable is not passed on, and unlike the earlier steps no analytics event is logged.
 */
final class FailureCallback implements l_2<Throwable, z> {

    private final a<z> callback;

    FailureCallback(a<z> callback) {
        this.callback = callback;
    }

    @Override
    public z invoke(Throwable it) {
        Log.e(NotificationSettingsViewModel.TAG, "Can't save use secondary email : " + it.getMessage());
        callback.invoke();
        return z.a;
    }
}
