/*
 * Dagger factory that supplies a SearchDataSource. get() takes a SearchService from its provider
 * and passes it to the module's provideRepository. The static provideRepository lets callers use
 * the module without a factory instance.
 */
package com.calvaria.lib_network_search.di;

import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.lib_network_search.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRepositoryFactory implements Factory<SearchDataSource> {
  private final SearchModule module;

  private final Provider<SearchService> searchServiceProvider;

  public ProvideRepositoryFactory(SearchModule module, Provider<SearchService> searchServiceProvider) {
    this.module = module;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public SearchDataSource get() {
    return provideRepository(module, searchServiceProvider.get());
  }

  public static SearchDataSource provideRepository(SearchModule instance,
      SearchService searchService) {
    // checkNotNullFromProvides throws if the module returns null, so a null data source is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(searchService));
  }
}
