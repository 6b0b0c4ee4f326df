/*
 * Dagger factory for SearchService. get() takes a CalvariaApiClient from its provider and passes
 * it to SearchModule.provideSearchService, which builds the service.
 */
package com.calvaria.lib_network_search.di;

import com.calvaria.lib_network_search.SearchService;
import com.calvaria.networking.CalvariaApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSearchServiceFactory implements Factory<SearchService> {
  private final SearchModule module;

  private final Provider<CalvariaApiClient> retrofitProvider;

  public ProvideSearchServiceFactory(SearchModule module,
      Provider<CalvariaApiClient> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    return provideSearchService(module, retrofitProvider.get());
  }

  public static SearchService provideSearchService(SearchModule instance,
      CalvariaApiClient retrofit) {
    // This factory keeps no instance, so each get() calls the module again. A null return throws
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchService(retrofit));
  }
}
