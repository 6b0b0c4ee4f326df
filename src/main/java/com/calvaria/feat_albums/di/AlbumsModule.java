package com.calvaria.feat_albums.di;

import android.content.Context;

import androidx.lifecycle.v;

import com.calvaria.feat_albums.AlbumViewModelFactory;
import com.calvaria.lib_network_albums.AlbumsRepository;

import i.g0.d.j_2;

public final class AlbumsModule {
    /**
     * Builds a new factory on every call, so each injected activity gets its own factory bound to
     * the given context and repository.
     */
    public final v.b_2 provideFactory(Context context, AlbumsRepository albumsRepository) {
        // Both arguments are checked before the factory is built.
        j_2.e(context, "context");
        j_2.e(albumsRepository, "albumsRepository");
        return new AlbumViewModelFactory(context, albumsRepository);
    }
}
