package com.calvaria.lib_network_advice.di;

import com.calvaria.lib_network_advice.AdviceRepository;
import com.calvaria.lib_network_advice.AdviceService;

import f.a.b_2;
import f.a.d_2;

/**
 * Factory wrapping the module's repository provider; the result passes through d_2.e before being
 * returned.
 */
public final class AdviceRepositoryFactory implements b_2<AdviceRepository> {
  public static AdviceRepository proxyProvideAdviceRepository(AdviceModule instance,
      AdviceService adviceService) {
    // The provider's result is handed to d_2.e rather than returned directly.
    return d_2.e(instance.provideAdviceRepository(adviceService));
  }
}
