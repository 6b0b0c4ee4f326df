/*
 * Dagger Factory for UtmParametersProvider: each get() resolves BasePreferencesManager and
 * AdjustAttributionProvider and calls AppModule.provideUtmParamsManager, which combines them in a
 * new UtmParametersProviderImpl. Both network clients in AppModule and the GlobeTrotter client in
 * LocationModule take this type, so it sits near the root of the networking graph.
 */
package com.calvaria.core.di.module;

import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.AdjustAttributionProvider;
import com.calvaria.tracking.utm.UtmParametersProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UtmParamsManagerFactory implements Factory<UtmParametersProvider> {
  private final AppModule module;

  private final Provider<BasePreferencesManager> preferencesProvider;

  private final Provider<AdjustAttributionProvider> adjustProvider;

  public UtmParamsManagerFactory(AppModule module,
      Provider<BasePreferencesManager> preferencesProvider,
      Provider<AdjustAttributionProvider> adjustProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.adjustProvider = adjustProvider;
  }

  @Override
  public UtmParametersProvider get() {
    return provideTrackingManager(module, preferencesProvider.get(), adjustProvider.get());
  }

  /**
   * Named provideTrackingManager although it calls provideUtmParamsManager; a null result from the
   * module throws NullPointerException.
   */
  public static UtmParametersProvider provideTrackingManager(AppModule instance,
      BasePreferencesManager preferencesManager, AdjustAttributionProvider adjustManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideUtmParamsManager(preferencesManager, adjustManager));
  }

  public static UtmParamsManagerFactory create(AppModule module,
      Provider<BasePreferencesManager> preferencesProvider,
      Provider<AdjustAttributionProvider> adjustProvider) {
    return new UtmParamsManagerFactory(module, preferencesProvider, adjustProvider);
  }
}
