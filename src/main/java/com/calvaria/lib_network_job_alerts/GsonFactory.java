package com.calvaria.lib_network_job_alerts;

import e.e.b.f_2;

import i.g0.c.a;
import i.g0.d.k_2;

/**
 * Supplies the Gson instance for the repository's lazy field.
 */
final class GsonFactory extends k_2<f_2> implements a<f_2> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    /**
     * Arity 0: the supplier takes no arguments.
     */
    GsonFactory() {
        super(0);
    }

    @Override
    public final f_2 invoke() {
        return new f_2();
    }
}
