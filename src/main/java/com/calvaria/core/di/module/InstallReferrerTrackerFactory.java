/*
 * Dagger Factory for ReferrerFetcher: each get() resolves an InstallReferrerClient, a
 * BasePreferencesManager and an AnalyticsLogger and passes them to
 * InstallReferrerModule.provideInstallReferrerTracker, which wraps them in a new
 * InstallReferrerFetcher. The client type is produced in this package by
 * InstallReferrerClientFactory.
 */
package com.calvaria.core.di.module;

import com.android.installreferrer.api.InstallReferrerClient;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_install_referrer.ReferrerFetcher;
import com.calvaria.preferences.BasePreferencesManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstallReferrerTrackerFactory implements Factory<ReferrerFetcher> {
  private final InstallReferrerModule module;

  private final Provider<InstallReferrerClient> clientProvider;

  private final Provider<BasePreferencesManager> preferencesManagerProvider;

  private final Provider<AnalyticsLogger> analyticsModuleProvider;

  public InstallReferrerTrackerFactory(InstallReferrerModule module,
      Provider<InstallReferrerClient> clientProvider,
      Provider<BasePreferencesManager> preferencesManagerProvider,
      Provider<AnalyticsLogger> analyticsModuleProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.analyticsModuleProvider = analyticsModuleProvider;
  }

  @Override
  public ReferrerFetcher get() {
    // The three providers are queried left to right on each call, so an exception from an earlier
    // provider stops the later ones from being resolved and no fetcher is built.
    return provideInstallReferrerTracker(module, clientProvider.get(), preferencesManagerProvider.get(), analyticsModuleProvider.get());
  }

  public static ReferrerFetcher provideInstallReferrerTracker(InstallReferrerModule instance,
      InstallReferrerClient client, BasePreferencesManager preferencesManager,
      AnalyticsLogger analyticsModule) {
    // A null fetcher from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInstallReferrerTracker(client, preferencesManager, analyticsModule));
  }
}
