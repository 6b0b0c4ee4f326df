/*
 * Asks LocationModule for a Geocoder built from the Context and fails fast if the module returns
 * null.
 */
package com.calvaria.core.di.module;

import android.content.Context;
import android.location.Geocoder;

public final class GeocoderFactory {
  public static Geocoder provideGeocoder(LocationModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGeocoder(context));
  }
}
