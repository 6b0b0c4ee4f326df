/*
 * Builds the AbilityTestApiClient at the base of the ability-test chain: AbilityServiceFactory
 * turns this client into an AbilityTestService, and AbilityRepositoryFactory wraps that service in
 * a repository. Each get() resolves five providers (context, UTM parameters, preferences,
 * analytics logger, logout manager) and forwards them unchanged to AbilityTestModule, which calls
 * the client constructor.
 */
package com.calvaria.lib_network_ability_test.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_ability_test.AbilityTestApiClient;
import com.calvaria.logout.LogoutManager;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.utm.UtmParametersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbilityRetrofitFactory implements Factory<AbilityTestApiClient> {
  private final AbilityTestModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UtmParametersProvider> utmParamsManagerProvider;

  private final Provider<BasePreferencesManager> preferencesManagerProvider;

  /**
   * Despite its name, this provider supplies an AnalyticsLogger.
   */
  private final Provider<AnalyticsLogger> analyticsModuleProvider;

  private final Provider<LogoutManager> logoutManagerProvider;

  public AbilityRetrofitFactory(AbilityTestModule module, Provider<Context> contextProvider,
      Provider<UtmParametersProvider> utmParamsManagerProvider,
      Provider<BasePreferencesManager> preferencesManagerProvider,
      Provider<AnalyticsLogger> analyticsModuleProvider,
      Provider<LogoutManager> logoutManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.utmParamsManagerProvider = utmParamsManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.analyticsModuleProvider = analyticsModuleProvider;
    this.logoutManagerProvider = logoutManagerProvider;
  }

  @Override
  public AbilityTestApiClient get() {
    // The providers are queried in parameter order on each call, and nothing is cached here, so
    // each get() returns whatever new client the module builds.
    return provideAbilityTestRetrofit(module, contextProvider.get(), utmParamsManagerProvider.get(), preferencesManagerProvider.get(), analyticsModuleProvider.get(), logoutManagerProvider.get());
  }

  public static AbilityTestApiClient provideAbilityTestRetrofit(AbilityTestModule instance,
      Context context, UtmParametersProvider utmParamsManager,
      BasePreferencesManager preferencesManager, AnalyticsLogger analyticsModule,
      LogoutManager logoutManager) {
    // A null from the module is rejected with a NullPointerException rather than being passed on
    // to the service factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAbilityTestRetrofit(context, utmParamsManager, preferencesManager, analyticsModule, logoutManager));
  }
}
