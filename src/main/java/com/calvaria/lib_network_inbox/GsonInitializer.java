/*
 * Function0 that builds a fresh default Gson each time it is invoked. Its shared INSTANCE is the
 * initializer behind ConversationRepositoryImpl's lazy Gson.
 */
package com.calvaria.lib_network_inbox;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonInitializer extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonInitializer INSTANCE = new GsonInitializer();

    @Override
    public final Gson invoke() {
        return new Gson();
    }

    GsonInitializer() {
        // Arity 0 tells Lambda that invoke takes no arguments.
        super(0);
    }
}
