/*
 * Gives Dagger a Factory for RunnelHandler that stores providers for its four dependencies and
 * resolves them only on demand. Each get() calls get() on every provider in the order context,
 * preferences, UTM parameters, repository, and hands the values to the static
 * provideRunnelManager. That method delegates to RunnelModule and turns a null handler into a
 * NullPointerException. Because the module constructs a new RunnelManager each time, every get()
 * here yields a new handler.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.preferences.PreferencesManager;
import com.calvaria.runnel.handler.RunnelHandler;
import com.calvaria.runnel.repository.RunnelRepository;
import com.calvaria.tracking.utm.UtmParametersProvider;

public final class RunnelManagerFactory implements dagger.internal.Factory<RunnelHandler> {
  private final RunnelModule module;

  /**
   * Providers rather than instances are stored, so nothing is resolved when this factory is built;
   * each of the four providers is queried once per get().
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<PreferencesManager> preferencesProvider;

  private final javax.inject.Provider<UtmParametersProvider> utmParamsProvider;

  private final javax.inject.Provider<RunnelRepository> runnelRepositoryProvider;

  public RunnelManagerFactory(RunnelModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PreferencesManager> preferencesProvider,
      javax.inject.Provider<UtmParametersProvider> utmParamsProvider,
      javax.inject.Provider<RunnelRepository> runnelRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.utmParamsProvider = utmParamsProvider;
    this.runnelRepositoryProvider = runnelRepositoryProvider;
  }

  @Override
  public RunnelHandler get() {
    return provideRunnelManager(module, contextProvider.get(), preferencesProvider.get(), utmParamsProvider.get(), runnelRepositoryProvider.get());
  }

  /**
   * Static factory used in place of the constructor; it only stores its arguments and resolves
   * none of the providers.
   */
  public static RunnelManagerFactory create(RunnelModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PreferencesManager> preferencesProvider,
      javax.inject.Provider<UtmParametersProvider> utmParamsProvider,
      javax.inject.Provider<RunnelRepository> runnelRepositoryProvider) {
    return new RunnelManagerFactory(module, contextProvider, preferencesProvider, utmParamsProvider, runnelRepositoryProvider);
  }

  /**
   * Callable directly with ready instances, bypassing the providers; a null handler from the
   * module throws here.
   */
  public static RunnelHandler provideRunnelManager(RunnelModule module,
      Context context, PreferencesManager preferencesManager, UtmParametersProvider utmParamsManager,
      RunnelRepository runnelRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRunnelManager(context, preferencesManager, utmParamsManager, runnelRepository));
  }
}
