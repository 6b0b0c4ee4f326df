package com.calvaria.lib_network_phoenix.di;

import com.calvaria.lib_network_phoenix.PhoenixService;
import com.calvaria.lib_network_phoenix.RecommendationsRepository;

import f.a.b_2;
import f.a.d_2;

/**
 * Static provider for the Phoenix repository; the module result is passed through d_2.e before it
 * is returned.
 */
public final class PhoenixRepositoryFactory implements b_2<RecommendationsRepository> {

  public static RecommendationsRepository provideRepository(PhoenixModule module,
      PhoenixService phoenixService) {
    return d_2.e(module.providePhoenixRepository(phoenixService));
  }
}
