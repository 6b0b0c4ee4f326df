package com.calvaria.lib_network_phoenix.di;

import android.content.Context;

import com.calvaria.lib_network_phoenix.PhoenixHttpClient;
import com.calvaria.tracking.utm.UtmParametersProvider;

import dagger.internal.Preconditions;

/**
 * Static provider for the Phoenix HTTP client, passing the module result through Preconditions.e.
 */
public final class PhoenixRetrofitFactory {

  public static PhoenixHttpClient provideRetrofit(PhoenixModule module, Context context,
      UtmParametersProvider utmParamsManager) {
    return Preconditions.checkNotNullFromProvides(module.providePhoenixRetrofit(context, utmParamsManager));
  }
}
