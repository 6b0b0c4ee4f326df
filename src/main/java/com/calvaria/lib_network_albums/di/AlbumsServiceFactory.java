package com.calvaria.lib_network_albums.di;

import com.calvaria.lib_network_albums.AlbumsService;
import com.calvaria.networking.CalvariaApiClient;

import dagger.internal.Preconditions;

/**
 * Factory for the albums service; the result passes through Preconditions.e.
 */
public final class AlbumsServiceFactory {
  public static AlbumsService proxyProvideAlbumsService(AlbumsModule instance,
      CalvariaApiClient retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlbumsService(retrofit));
  }
}
