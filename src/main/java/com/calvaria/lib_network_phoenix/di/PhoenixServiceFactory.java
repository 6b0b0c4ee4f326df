package com.calvaria.lib_network_phoenix.di;

import com.calvaria.lib_network_phoenix.PhoenixHttpClient;
import com.calvaria.lib_network_phoenix.PhoenixService;

import dagger.internal.Preconditions;

/**
 * Static provider for the Phoenix service, passing the module result through Preconditions.e.
 */
public final class PhoenixServiceFactory {

  public static PhoenixService provideService(PhoenixModule module,
      PhoenixHttpClient phoenixRetrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePhoenixService(phoenixRetrofit));
  }
}
