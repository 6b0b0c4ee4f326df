/*
 * Supplies the albums service, created by the shared CalvariaApiClient, and the repository that
 * wraps it; the repository provider needs the service from the first provider.
 */
package com.calvaria.lib_network_albums.di;

import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_albums.AlbumsRepositoryImpl;
import com.calvaria.lib_network_albums.AlbumsService;
import com.calvaria.networking.CalvariaApiClient;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumsModule {
    public final AlbumsService provideAlbumsService(CalvariaApiClient retrofit) {
        // A null client fails here with a NullPointerException that names the parameter.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        return retrofit.createService(AlbumsService.class);
    }

    public final AlbumsRepository provideAlbumsRepository(AlbumsService albumsService) {
        Intrinsics.checkNotNullParameter(albumsService, "albumsService");

        return new AlbumsRepositoryImpl(albumsService);
    }
}
