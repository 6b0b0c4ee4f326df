/*
 * Zero-argument function whose INSTANCE builds a fresh Gson on each invoke;
 * RecommendationsRepositoryImpl wraps it in a lazy so each repository builds one Gson.
 */
package com.calvaria.lib_network_phoenix;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonFactory
extends Lambda<Gson>
implements Function0<Gson> {
    public static final GsonFactory INSTANCE;

    @Override
    public final Gson invoke()
    {
        return (new Gson());
    }

    GsonFactory()
    {
        super(0);
    }

    static 
    {
        GsonFactory instance = new GsonFactory();
        INSTANCE = instance;
    }
}
