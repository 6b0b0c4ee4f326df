package com.calvaria.lib_network_advice.di;

import com.calvaria.lib_network_advice.AdviceApiClient;
import com.calvaria.lib_network_advice.AdviceService;

import f.a.b_2;
import f.a.d_2;

/**
 * Factory wrapping the module's service provider; the result passes through d_2.e before being
 * returned.
 */
public final class AdviceServiceFactory implements b_2<AdviceService> {
  public static AdviceService proxyProvideAdviceService(AdviceModule instance,
      AdviceApiClient wordPressRetrofit) {
    // Delegates to the module, so the null check on the client still runs there.
    return d_2.e(instance.provideAdviceService(wordPressRetrofit));
  }
}
