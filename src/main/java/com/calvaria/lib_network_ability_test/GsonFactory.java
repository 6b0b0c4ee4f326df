/*
 * Function that builds a new default Gson on each invoke. The repository wraps the single INSTANCE
 * in a lazy, so each repository builds one Gson.
 */
package com.calvaria.lib_network_ability_test;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    @Override
    public final Gson invoke() {
        return new Gson();
    }

    GsonFactory() {
        super(0);
    }
}
