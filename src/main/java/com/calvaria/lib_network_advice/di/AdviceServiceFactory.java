package com.calvaria.lib_network_advice.di;

import com.calvaria.lib_network_advice.AdviceApiClient;
import com.calvaria.lib_network_advice.AdviceService;

import dagger.internal.Preconditions;

/**
 * Factory wrapping the module's service provider; the result passes through Preconditions.e before being
 * returned.
 */
public final class AdviceServiceFactory {
  public static AdviceService proxyProvideAdviceService(AdviceModule instance,
      AdviceApiClient wordPressRetrofit) {
    // Delegates to the module, so the null check on the client still runs there.
    return Preconditions.checkNotNullFromProvides(instance.provideAdviceService(wordPressRetrofit));
  }
}
