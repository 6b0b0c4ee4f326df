/*
 * A zero-argument Kotlin function object that builds a new default Gson on each invoke. Its single
 * INSTANCE is handed to LazyKt.lazy, so each repository builds its Gson once.
 */
package com.calvaria.lib_network_organizations;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public final Gson invoke() {
        return new Gson();
    }

    GsonProvider() {
        // The 0 passed to Lambda is the function's arity.
        super(0);
    }
}
