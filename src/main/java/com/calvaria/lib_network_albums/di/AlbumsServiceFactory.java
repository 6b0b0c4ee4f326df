package com.calvaria.lib_network_albums.di;

import com.calvaria.lib_network_albums.AlbumsService;
import com.calvaria.networking.CalvariaApiClient;

import f.a.b_2;
import f.a.d_2;

/**
 * Factory for the albums service; the result passes through d_2.e.
 */
public final class AlbumsServiceFactory implements b_2<AlbumsService> {
  public static AlbumsService proxyProvideAlbumsService(AlbumsModule instance,
      CalvariaApiClient retrofit) {
    return d_2.e(instance.provideAlbumsService(retrofit));
  }
}
