/*
 * Provides the RunnelApiClient, the first link of the Runnel chain, by resolving a Context from
 * its provider and asking RunnelModule to build the client from it. The client is what
 * RunnelServiceFactory takes.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.runnel.client.RunnelApiClient;

public final class RunnelRetrofitFactory implements dagger.internal.Factory<RunnelApiClient> {
  private final RunnelModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public RunnelRetrofitFactory(RunnelModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks the module again, and the module constructs a new RunnelApiClient every time.
   */
  @Override
  public RunnelApiClient get() {
    return provideRunnelRetrofit(module, contextProvider.get());
  }

  public static RunnelRetrofitFactory create(RunnelModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new RunnelRetrofitFactory(module, contextProvider);
  }

  /**
   * A null client from the module raises NullPointerException through Dagger's precondition.
   */
  public static RunnelApiClient provideRunnelRetrofit(RunnelModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRunnelRetrofit(context));
  }
}
