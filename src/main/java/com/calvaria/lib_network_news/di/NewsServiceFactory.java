/*
 * Adapts NewsModule.provideNewsService to Dagger's Factory interface, so the graph can obtain the
 * service lazily through a Provider.
 */
package com.calvaria.lib_network_news.di;

import com.calvaria.lib_network_news.NewsService;
import com.calvaria.networking.CalvariaApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a NewsService from the module using the CalvariaApiClient supplied by the provider on each get().
 */
public final class NewsServiceFactory implements Factory<NewsService> {
  private final NewsModule module;

  private final Provider<CalvariaApiClient> retrofitProvider;

  public NewsServiceFactory(NewsModule module, Provider<CalvariaApiClient> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsService get() {
    // The client is fetched from the provider at call time, so whether it is shared depends on how
    // that provider is scoped.
    return createNewsService(module, retrofitProvider.get());
  }

  public static NewsService createNewsService(NewsModule instance, CalvariaApiClient retrofit) {
    // Fails with a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsService(retrofit));
  }
}
