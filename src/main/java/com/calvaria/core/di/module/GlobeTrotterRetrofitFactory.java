/*
 * Provides the GlobeTrotterApiClient that LocationModule builds from the Context and the UTM
 * parameter provider; GlobeTrotterServiceFactory takes this client as its input, and a null result
 * throws here.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.globetrotter.location.GlobeTrotterApiClient;
import com.calvaria.tracking.utm.UtmParametersProvider;

public final class GlobeTrotterRetrofitFactory {
  public static GlobeTrotterApiClient provideGlobeTrotterRetrofit(LocationModule module,
      Context context, UtmParametersProvider utmParamsManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGlobeTrotterRetrofit(context, utmParamsManager));
  }
}
