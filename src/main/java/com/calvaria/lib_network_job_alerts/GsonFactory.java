/*
 * Supplies the zero-argument function that the repository's lazy delegate calls once to build its
 * shared plain Gson.
 */
package com.calvaria.lib_network_job_alerts;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    GsonFactory() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new Gson();
    }
}
