package com.calvaria.core.location;

import com.calvaria.model.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a callback so the repository gets a Function1 of exactly Location, passing each value on
 * unchanged.
 */
final class CallbackForwarder implements Function1<Location, Unit> {
    private final Function1<? super Location, Unit> callback;

    CallbackForwarder(Function1<? super Location, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(Location location) {
        callback.invoke(location);
        return Unit.INSTANCE;
    }
}
