package com.calvaria.lib_network_phoenix.di;

import android.content.Context;

import com.calvaria.lib_network_phoenix.PhoenixHttpClient;
import com.calvaria.tracking.utm.UtmParametersProvider;

import f.a.b_2;
import f.a.d_2;

/**
 * Static provider for the Phoenix HTTP client, passing the module result through d_2.e.
 */
public final class PhoenixRetrofitFactory implements b_2<PhoenixHttpClient> {

  public static PhoenixHttpClient provideRetrofit(PhoenixModule module, Context context,
      UtmParametersProvider utmParamsManager) {
    return d_2.e(module.providePhoenixRetrofit(context, utmParamsManager));
  }
}
