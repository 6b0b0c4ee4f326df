/*
 * Zero-argument factory for a default Gson. CourseRepositoryImpl passes INSTANCE to LazyKt.lazy,
 * which calls invoke once per repository.
 */
package com.calvaria.lib_network_courses;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonInitializer extends Lambda<Gson> implements Function0<Gson> {
   public static final GsonInitializer INSTANCE = new GsonInitializer();

   GsonInitializer() {
      super(0);
   }

   @Override
   public final Gson invoke() {
      return new Gson();
   }
}
