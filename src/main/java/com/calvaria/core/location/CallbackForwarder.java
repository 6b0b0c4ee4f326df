package com.calvaria.core.location;

import com.calvaria.model.location.Location2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a callback so the repository gets a Function1 of exactly Location2, passing each value on
 * unchanged.
 */
final class CallbackForwarder implements Function1<Location2, Unit> {
    private final Function1<? super Location2, Unit> callback;

    CallbackForwarder(Function1<? super Location2, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(Location2 location) {
        callback.invoke(location);
        return Unit.INSTANCE;
    }
}
