/*
 * Dagger Factory that yields a RunnelRepository by reading one RunnelService from its provider and
 * routing it through RunnelModule.provideRunnelRepository. The result is the type
 * RunnelManagerFactory's repository provider supplies, and a null return throws
 * NullPointerException.
 */
package com.calvaria.core.di.module;

import com.calvaria.runnel.service.RunnelService;
import com.calvaria.runnel.repository.RunnelRepository;

public final class RunnelRepositoryFactory implements dagger.internal.Factory<RunnelRepository> {
  private final RunnelModule module;

  private final javax.inject.Provider<RunnelService> runnelServiceProvider;

  public RunnelRepositoryFactory(RunnelModule module,
      javax.inject.Provider<RunnelService> runnelServiceProvider) {
    this.module = module;
    this.runnelServiceProvider = runnelServiceProvider;
  }

  /**
   * The service is resolved only at this point, so a failure while building it surfaces on this
   * call rather than when the factory is created.
   */
  @Override
  public RunnelRepository get() {
    return provideRunnelRepository(module, runnelServiceProvider.get());
  }

  public static RunnelRepositoryFactory create(RunnelModule module,
      javax.inject.Provider<RunnelService> runnelServiceProvider) {
    return new RunnelRepositoryFactory(module, runnelServiceProvider);
  }

  /**
   * Static path for callers that already hold a RunnelService; the module wraps it in a new
   * RunnelRepositoryImpl.
   */
  public static RunnelRepository provideRunnelRepository(RunnelModule module,
      RunnelService runnelService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRunnelRepository(runnelService));
  }
}
