/*
 * Lazy initializer for DrawerPresenter's gson field: invoke returns a new Gson, and the
 * presenter's lazy wrapper calls it once.
 */
package com.calvaria.homedrawer;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LazyFeedbackLogger extends Lambda<Gson> implements Function0<Gson> {
    public static final LazyFeedbackLogger INSTANCE = new LazyFeedbackLogger();

    LazyFeedbackLogger() {
        // Arity zero: the function takes no arguments.
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new Gson();
    }
}
