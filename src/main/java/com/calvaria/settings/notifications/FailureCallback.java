/*
 * Adapts a no-argument callback into a Throwable handler: invoke logs the throwable's message as
 * an error under the view model's tag, then runs the wrapped callback.
 */
package com.calvaria.settings.notifications;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class FailureCallback implements Function1<Throwable, Unit> {

    private final Function0<Unit> callback;

    FailureCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(Throwable it) {
        Log.e(NotificationSettingsViewModel.TAG, "Can't save use secondary email : " + it.getMessage());
        callback.invoke();
        return Unit.INSTANCE;
    }
}
