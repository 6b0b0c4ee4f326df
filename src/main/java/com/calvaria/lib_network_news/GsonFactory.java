/*
 * Zero-argument function that builds a new default Gson on each call; NewsRepositoryImpl hands the
 * shared INSTANCE to a lazy delegate.
 */
package com.calvaria.lib_network_news;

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
