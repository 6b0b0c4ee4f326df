/*
 * Dagger Factory for RemoteConfigFetcher: each get() resolves an AnalyticsLogger and calls
 * RemoteConfigModule.provideRemoteConfig, which creates a new RemoteConfigManager with it.
 */
package com.calvaria.core.di.module;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigFactory implements Factory<RemoteConfigFetcher> {
  private final RemoteConfigModule module;

  private final Provider<AnalyticsLogger> analyticsModuleProvider;

  public RemoteConfigFactory(RemoteConfigModule module,
      Provider<AnalyticsLogger> analyticsModuleProvider) {
    this.module = module;
    this.analyticsModuleProvider = analyticsModuleProvider;
  }

  @Override
  public RemoteConfigFetcher get() {
    return provideRemoteConfig(module, analyticsModuleProvider.get());
  }

  public static RemoteConfigFetcher provideRemoteConfig(RemoteConfigModule instance,
      AnalyticsLogger analyticsModule) {
    // A null result becomes a NullPointerException rather than a null injection.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig(analyticsModule));
  }
}
