/*
 * Wraps a ParseService, the type ChatApiFactory provides, into a LinkParser through
 * NetworkServiceModule.provideUtilsNetworkService; a null LinkParser throws.
 */
package com.calvaria.core.di.module;

import com.calvaria.networking.filters.LinkParser;
import com.calvaria.networking.api.ParseService;

public final class ListRepositoryFactory {
  public static LinkParser provideListRepository(NetworkServiceModule module,
      ParseService retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUtilsNetworkService(retrofit));
  }
}
