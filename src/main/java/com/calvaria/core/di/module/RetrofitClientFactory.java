/*
 * Dagger Factory for CalvariaApiClient, the client from which AppFeedbackModule and
 * NetworkServiceModule create their API services. get() resolves Context, UtmParametersProvider,
 * BasePreferencesManager, AnalyticsLogger and LogoutManager and passes them to
 * AppModule.provideRetrofit. AppModule builds LogoutManager from analytics, preferences, the
 * Facebook LoginManager and LinkedInManager, so resolving it pulls in all of those before the
 * client exists.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.logout.LogoutManager;
import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.utm.UtmParametersProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitClientFactory implements Factory<CalvariaApiClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UtmParametersProvider> utmProvider;

  private final Provider<BasePreferencesManager> preferencesProvider;

  private final Provider<AnalyticsLogger> analyticsProvider;

  /**
   * Resolved last in get(), after the UTM, preference and analytics providers, because Java
   * evaluates arguments left to right.
   */
  private final Provider<LogoutManager> logoutProvider;

  public RetrofitClientFactory(AppModule module, Provider<Context> contextProvider,
      Provider<UtmParametersProvider> utmProvider,
      Provider<BasePreferencesManager> preferencesProvider, Provider<AnalyticsLogger> analyticsProvider,
      Provider<LogoutManager> logoutProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.utmProvider = utmProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.logoutProvider = logoutProvider;
  }

  @Override
  public CalvariaApiClient get() {
    // Five provider lookups per call; this factory keeps no result between calls.
    return provideRetrofit(module, contextProvider.get(), utmProvider.get(), preferencesProvider.get(), analyticsProvider.get(), logoutProvider.get());
  }

  /**
   * Static form; a new CalvariaApiClient is built per call, and the service factories derive their
   * APIs from it.
   */
  public static CalvariaApiClient provideRetrofit(AppModule instance, Context context,
      UtmParametersProvider utmParamsManager, BasePreferencesManager preferencesManager,
      AnalyticsLogger analyticsModule, LogoutManager logoutManager) {
    // A null client from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(context, utmParamsManager, preferencesManager, analyticsModule, logoutManager));
  }

  public static RetrofitClientFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<UtmParametersProvider> utmProvider,
      Provider<BasePreferencesManager> preferencesProvider,
      Provider<AnalyticsLogger> analyticsProvider, Provider<LogoutManager> logoutProvider) {
    return new RetrofitClientFactory(module, contextProvider, utmProvider, preferencesProvider, analyticsProvider, logoutProvider);
  }
}
