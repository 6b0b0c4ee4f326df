/*
 * Adapts AnalyticsModule to Dagger's Factory interface: get() pulls a Context from the provider
 * and passes it, with the module, to the static provideAnalytics, which rejects a null result.
 */
package com.calvaria.analytics.module;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModuleFactory implements Factory<AnalyticsLogger> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModuleFactory(AnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AnalyticsModuleFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModuleFactory(module, contextProvider);
  }

  public static AnalyticsLogger provideAnalytics(AnalyticsModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAnalytics(context));
  }

  @Override
  public AnalyticsLogger get() {
    // The Context is fetched per call, not at construction, and the module builds a new tracker
    // each time, so every get() returns a fresh logger.
    return provideAnalytics(module, contextProvider.get());
  }
}
