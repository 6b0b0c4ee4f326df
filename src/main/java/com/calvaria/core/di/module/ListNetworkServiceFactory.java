package com.calvaria.core.di.module;

import com.calvaria.networking.api.ListService;
import com.calvaria.networking.filters.ListNetworkService;
import f.a.Factory;
import f.a.Preconditions;
import h.a.Provider;

/**
 * Factory for the list network service, which wraps the list service from its provider.
 */
public final class ListNetworkServiceFactory implements Factory<ListNetworkService> {
  private final NetworkServiceModule module;

  private final Provider<ListService> listServiceProvider;

  public ListNetworkServiceFactory(NetworkServiceModule module,
      Provider<ListService> listServiceProvider) {
    this.module = module;
    this.listServiceProvider = listServiceProvider;
  }

  @Override
  public ListNetworkService get() {
    // The list service is resolved again on each get().
    return provideListNetworkService(module, listServiceProvider.get());
  }

  /**
   * Static form; the module returns a new FiltersRepository each call.
   */
  public static ListNetworkService provideListNetworkService(NetworkServiceModule instance,
      ListService listService) {
    ListNetworkService provideListNetworkService = instance.provideListNetworkService(listService);
    return Preconditions.e(provideListNetworkService);
  }
}
