/*
 * Wraps a no-argument callback as a Function0 whose invoke simply runs it and returns Unit.
 */
package com.calvaria.settings.notifications;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class SuccessCallback implements Function0<Unit> {

    private final Function0<Unit> callback;

    SuccessCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
