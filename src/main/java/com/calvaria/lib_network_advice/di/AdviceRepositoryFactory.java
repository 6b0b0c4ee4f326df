package com.calvaria.lib_network_advice.di;

import com.calvaria.lib_network_advice.AdviceRepository;
import com.calvaria.lib_network_advice.AdviceService;

import dagger.internal.Preconditions;

/**
 * Factory wrapping the module's repository provider; the result passes through Preconditions.e before being
 * returned.
 */
public final class AdviceRepositoryFactory {
  public static AdviceRepository proxyProvideAdviceRepository(AdviceModule instance,
      AdviceService adviceService) {
    // The provider's result is handed to Preconditions.e rather than returned directly.
    return Preconditions.checkNotNullFromProvides(instance.provideAdviceRepository(adviceService));
  }
}
