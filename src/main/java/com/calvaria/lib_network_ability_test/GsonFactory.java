package com.calvaria.lib_network_ability_test;

import e.e.b.f_2;

import i.g0.c.a;
import i.g0.d.k_2;

/**
 * Lazy initializer for the Gson used by the repository; every call to invoke makes a new instance.
 */
final class GsonFactory extends k_2<f_2> implements a<f_2> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    @Override
    public final f_2 invoke() {
        return new f_2();
    }

    GsonFactory() {
        // Arity 0 for a function that takes no arguments.
        super(0);
    }
}
