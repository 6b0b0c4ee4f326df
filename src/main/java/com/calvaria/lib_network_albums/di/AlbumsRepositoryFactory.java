/*
 * Static helper that calls the module's repository provider and passes the result through Dagger's
 * checkNotNullFromProvides, which throws a NullPointerException when a provider returns null.
 */
package com.calvaria.lib_network_albums.di;

import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_albums.AlbumsService;

import dagger.internal.Preconditions;

/**
 * Factory for the albums repository; the result passes through Preconditions.e.
 */
public final class AlbumsRepositoryFactory {
  public static AlbumsRepository proxyProvideAlbumsRepository(AlbumsModule instance,
      AlbumsService albumsService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlbumsRepository(albumsService));
  }
}
