/*
 * Dagger Factory for LogoutManager. Each get() resolves analytics, preferences, the Facebook
 * LoginManager and the LinkedInManager, then calls AppModule.provideLogoutManager, which builds a
 * new LogoutManagerImpl from them. Because AppModule.provideRetrofit takes a LogoutManager, these
 * dependencies must be resolvable before the main API client can be created, and none of them may
 * depend on CalvariaApiClient, or the graph would contain a cycle.
 */
package com.calvaria.core.di.module;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.linkedin.LinkedInManager;
import com.calvaria.logout.LogoutManager;
import com.facebook.login.LoginManager;
import com.calvaria.preferences.BasePreferencesManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LogoutManagerFactory implements Factory<LogoutManager> {
  private final AppModule module;

  private final Provider<AnalyticsLogger> analyticsProvider;

  private final Provider<BasePreferencesManager> preferencesProvider;

  private final Provider<LoginManager> fbLoginProvider;

  private final Provider<LinkedInManager> linkedInProvider;

  public LogoutManagerFactory(AppModule module, Provider<AnalyticsLogger> analyticsProvider,
      Provider<BasePreferencesManager> preferencesProvider, Provider<LoginManager> fbLoginProvider,
      Provider<LinkedInManager> linkedInProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.fbLoginProvider = fbLoginProvider;
    this.linkedInProvider = linkedInProvider;
  }

  @Override
  public LogoutManager get() {
    // Four provider lookups happen per call, in argument order, before the module method runs.
    return provideLogoutManager(module, analyticsProvider.get(), preferencesProvider.get(), fbLoginProvider.get(), linkedInProvider.get());
  }

  public static LogoutManager provideLogoutManager(AppModule instance,
      AnalyticsLogger analyticsModule, BasePreferencesManager preferencesManager,
      LoginManager fbLoginManager, LinkedInManager linkedInManager) {
    // A null result from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutManager(analyticsModule, preferencesManager, fbLoginManager, linkedInManager));
  }

  public static LogoutManagerFactory create(AppModule module,
      Provider<AnalyticsLogger> analyticsProvider, Provider<BasePreferencesManager> preferencesProvider,
      Provider<LoginManager> fbLoginProvider, Provider<LinkedInManager> linkedInProvider) {
    return new LogoutManagerFactory(module, analyticsProvider, preferencesProvider, fbLoginProvider, linkedInProvider);
  }
}
