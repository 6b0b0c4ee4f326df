package com.calvaria.lib_network_phoenix.di;

import com.calvaria.lib_network_phoenix.PhoenixHttpClient;
import com.calvaria.lib_network_phoenix.PhoenixService;

import f.a.b_2;
import f.a.d_2;

/**
 * Static provider for the Phoenix service, passing the module result through d_2.e.
 */
public final class PhoenixServiceFactory implements b_2<PhoenixService> {

  public static PhoenixService provideService(PhoenixModule module,
      PhoenixHttpClient phoenixRetrofit) {
    return d_2.e(module.providePhoenixService(phoenixRetrofit));
  }
}
