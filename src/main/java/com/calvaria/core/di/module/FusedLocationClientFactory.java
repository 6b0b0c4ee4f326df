/*
 * Obtains a FusedLocationProviderClient from LocationModule for the given Context and passes it
 * through Dagger's null check, so a null provision fails immediately.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class FusedLocationClientFactory {
  public static FusedLocationProviderClient provideFusedLocationClient(LocationModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFusedLocationProviderClient(context));
  }
}
