/*
 * Bridges client and repository in the Runnel chain: it takes a RunnelApiClient from its provider
 * and lets RunnelModule turn it into a RunnelService through createService, which
 * RunnelRepositoryFactory then wraps.
 */
package com.calvaria.core.di.module;

import com.calvaria.runnel.service.RunnelService;
import com.calvaria.runnel.client.RunnelApiClient;

public final class RunnelServiceFactory implements dagger.internal.Factory<RunnelService> {
  private final RunnelModule module;

  private final javax.inject.Provider<RunnelApiClient> runnelRetrofitProvider;

  public RunnelServiceFactory(RunnelModule module,
      javax.inject.Provider<RunnelApiClient> runnelRetrofitProvider) {
    this.module = module;
    this.runnelRetrofitProvider = runnelRetrofitProvider;
  }

  /**
   * The client provider is queried on every call; this factory never caches the client or the
   * service.
   */
  @Override
  public RunnelService get() {
    return provideRunnelService(module, runnelRetrofitProvider.get());
  }

  public static RunnelServiceFactory create(RunnelModule module,
      javax.inject.Provider<RunnelApiClient> runnelRetrofitProvider) {
    return new RunnelServiceFactory(module, runnelRetrofitProvider);
  }

  /**
   * Direct entry for an existing client; a null service from createService fails here.
   */
  public static RunnelService provideRunnelService(RunnelModule module,
      RunnelApiClient runnelRetrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRunnelService(runnelRetrofit));
  }
}
