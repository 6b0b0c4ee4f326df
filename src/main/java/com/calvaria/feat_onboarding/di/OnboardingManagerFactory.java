/*
 * Factory that builds an OnboardingViewModel by pulling a Context, an analytics logger, a handler
 * and a preferences manager from their providers and handing them to OnboardingModule. Nothing is
 * cached: each get() asks every provider again, and the module constructs a new instance each
 * time.
 */
package com.calvaria.feat_onboarding.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_onboarding.OnboardingViewModel;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.runnel.handler.RunnelHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingManagerFactory implements Factory<OnboardingViewModel> {
  private final OnboardingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsLogger> analyticsModuleProvider;

  private final Provider<RunnelHandler> runnelManagerProvider;

  private final Provider<BasePreferencesManager> preferencesManagerProvider;

  public OnboardingManagerFactory(OnboardingModule module, Provider<Context> contextProvider,
      Provider<AnalyticsLogger> analyticsModuleProvider,
      Provider<RunnelHandler> runnelManagerProvider,
      Provider<BasePreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsModuleProvider = analyticsModuleProvider;
    this.runnelManagerProvider = runnelManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Providers are queried in parameter order: context, analytics, handler, then preferences.
    return proxyProvideOnboardingManager(module, contextProvider.get(), analyticsModuleProvider.get(), runnelManagerProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * Static, so code already holding the four dependencies can build the value without providers; a
   * null from the module makes checkNotNullFromProvides throw NullPointerException.
   */
  public static OnboardingViewModel proxyProvideOnboardingManager(OnboardingModule instance,
      Context context, AnalyticsLogger analyticsModule, RunnelHandler runnelManager,
      BasePreferencesManager preferencesManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingManager(context, analyticsModule, runnelManager, preferencesManager));
  }
}
