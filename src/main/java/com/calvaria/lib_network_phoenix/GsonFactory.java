package com.calvaria.lib_network_phoenix;

import e.e.b.Gson;

import i.g0.c.Function0;
import i.g0.d.Lambda;

/**
 * Factory used by LazyKt to build a plain default Gson instance.
 */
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
