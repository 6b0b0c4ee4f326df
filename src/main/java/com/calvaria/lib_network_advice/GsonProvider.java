/*
 * Supplies a new default Gson on each invoke; AdviceRepositoryImpl passes the shared INSTANCE to
 * Kotlin's lazy, so each repository calls it only once.
 */
package com.calvaria.lib_network_advice;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonProvider INSTANCE = new GsonProvider();

    @Override
    public final Gson invoke() {
        return new Gson();
    }

    GsonProvider() {
        // Arity 0: invoke takes no arguments.
        super(0);
    }
}
