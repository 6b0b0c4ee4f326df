package com.calvaria.lib_network_albums.di;

import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_albums.AlbumsService;

import f.a.b_2;
import f.a.d_2;

/**
 * Factory for the albums repository; the result passes through d_2.e.
 */
public final class AlbumsRepositoryFactory implements b_2<AlbumsRepository> {
  public static AlbumsRepository proxyProvideAlbumsRepository(AlbumsModule instance,
      AlbumsService albumsService) {
    // Delegates to the module, which applies the null check.
    return d_2.e(instance.provideAlbumsRepository(albumsService));
  }
}
