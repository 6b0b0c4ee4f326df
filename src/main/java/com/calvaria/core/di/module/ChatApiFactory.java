package com.calvaria.core.di.module;

import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.networking.api.ParseService;

public final class ChatApiFactory {
  public static ParseService provideChatApi(NetworkServiceModule module, CalvariaApiClient retrofit) {
    // A null ParseService from the module fails here at provision time.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUtilsService(retrofit));
  }
}
