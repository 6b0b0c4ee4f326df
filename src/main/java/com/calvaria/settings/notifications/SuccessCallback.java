package com.calvaria.settings.notifications;

import i.g0.c.a;
import i.z;

/**
 * Passes the final save success on to the caller unchanged.
 */
final class SuccessCallback implements a<z> {

    private final a<z> callback;

    SuccessCallback(a<z> callback) {
        this.callback = callback;
    }

    @Override
    public z invoke() {
        callback.invoke();
        return z.a;
    }
}
