package com.calvaria.core.di.module;

import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.networking.services.UtilsService;

public final class ChatApiFactory implements dagger.internal.Factory<UtilsService> {
  public static UtilsService provideChatApi(NetworkServiceModule module, CalvariaApiClient retrofit) {
    // A null UtilsService from the module fails here at provision time.
    return dagger.internal.Preconditions.e(module.provideUtilsService(retrofit));
  }
}
