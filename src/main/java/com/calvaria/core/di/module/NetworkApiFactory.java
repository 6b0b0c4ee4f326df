/*
 * Has NetworkServiceModule derive a ListService from a CalvariaApiClient, the same input type
 * ChatApiFactory takes, and rejects a null return.
 */
package com.calvaria.core.di.module;

import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.networking.api.ListService;

public final class NetworkApiFactory {
  public static ListService provideNetworkApi(NetworkServiceModule module,
      CalvariaApiClient retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideListService(retrofit));
  }
}
