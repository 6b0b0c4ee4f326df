package com.calvaria.core.location;

import com.calvaria.model.location.Place;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a callback so the repository gets a Function1 of exactly Place, passing each value on
 * unchanged.
 */
final class CallbackForwarder implements Function1<Place, Unit> {
    private final Function1<? super Place, Unit> callback;

    CallbackForwarder(Function1<? super Place, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(Place location) {
        callback.invoke(location);
        return Unit.INSTANCE;
    }
}
