package com.calvaria.core.di.module;

import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.networking.api.UtilsService;

public final class ChatApiFactory {
  public static UtilsService provideChatApi(NetworkServiceModule module, CalvariaApiClient retrofit) {
    // A null UtilsService from the module fails here at provision time.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUtilsService(retrofit));
  }
}
