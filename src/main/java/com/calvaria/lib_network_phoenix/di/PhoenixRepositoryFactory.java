package com.calvaria.lib_network_phoenix.di;

import com.calvaria.lib_network_phoenix.PhoenixService;
import com.calvaria.lib_network_phoenix.RecommendationsRepository;

import dagger.internal.Preconditions;

/**
 * Static provider for the Phoenix repository; the module result is passed through Preconditions.e before it
 * is returned.
 */
public final class PhoenixRepositoryFactory {

  public static RecommendationsRepository provideRepository(PhoenixModule module,
      PhoenixService phoenixService) {
    return Preconditions.checkNotNullFromProvides(module.providePhoenixRepository(phoenixService));
  }
}
