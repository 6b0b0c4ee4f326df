/*
 * Dagger Factory that turns the api-package ListService into the filters-package ListService by
 * calling NetworkServiceModule.provideListNetworkService, which wraps it in a FiltersRepository.
 */
package com.calvaria.core.di.module;

import com.calvaria.networking.api.ListService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Two types share the simple name ListService: the import binds it to networking.api, so the
 * produced networking.filters type is written with its full name.
 */
public final class ListNetworkServiceFactory implements Factory<com.calvaria.networking.filters.ListService> {
  private final NetworkServiceModule module;

  private final Provider<ListService> listServiceProvider;

  public ListNetworkServiceFactory(NetworkServiceModule module,
      Provider<ListService> listServiceProvider) {
    this.module = module;
    this.listServiceProvider = listServiceProvider;
  }

  @Override
  public com.calvaria.networking.filters.ListService get() {
    return provideListNetworkService(module, listServiceProvider.get());
  }

  public static com.calvaria.networking.filters.ListService provideListNetworkService(NetworkServiceModule instance,
      ListService listService) {
    return Preconditions.checkNotNullFromProvides(instance.provideListNetworkService(listService));
  }
}
