/*
 * Zero-argument Kotlin function that builds a new Gson on every invoke; its single INSTANCE serves
 * as the repository's lazy Gson initialiser.
 */
package com.calvaria.lib_network_notifications;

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
        super(0);
    }
}
