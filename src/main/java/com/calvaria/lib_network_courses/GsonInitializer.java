package com.calvaria.lib_network_courses;

import e.e.b.f_2;

import i.g0.c.a;
import i.g0.d.k_2;

/**
 * Factory for the lazy Gson delegate; each invoke builds a new default instance.
 */
final class GsonInitializer extends k_2<f_2> implements a<f_2> {
   public static final GsonInitializer INSTANCE = new GsonInitializer();

   GsonInitializer() {
      super(0);
   }

   @Override
   public final f_2 invoke() {
      return new f_2();
   }
}
