/*
 * Dagger provider for the advice ViewModelProvider.Factory. get pulls a value from each of its
 * three providers at call time and hands them, with the held AdviceModule, to the static proxy.
 * The proxy calls the module method and rejects a null result.
 */
package com.calvaria.feat_advice.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_advice.AdviceRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdviceModuleFactory implements Factory<ViewModelProvider.Factory> {
  private final AdviceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsLogger> analyticsModuleProvider;

  private final Provider<AdviceRepository> adviceRepositoryProvider;

  public AdviceModuleFactory(AdviceModule module, Provider<Context> contextProvider,
      Provider<AnalyticsLogger> analyticsModuleProvider,
      Provider<AdviceRepository> adviceRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsModuleProvider = analyticsModuleProvider;
    this.adviceRepositoryProvider = adviceRepositoryProvider;
  }

  /**
   * Nothing is cached, so every get asks the providers again and yields a new factory.
   */
  @Override
  public ViewModelProvider.Factory get() {
    return proxyProvideViewModelFactory(module, contextProvider.get(), analyticsModuleProvider.get(), adviceRepositoryProvider.get());
  }

  /**
   * The static form lets a component such as DaggerAdviceComponent call the module directly with
   * values it builds itself, without Provider objects. checkNotNullFromProvides throws if the
   * module returns null.
   */
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(AdviceModule instance,
      Context context, AnalyticsLogger analyticsModule, AdviceRepository adviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(context, analyticsModule, adviceRepository));
  }
}
