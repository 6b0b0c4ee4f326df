/*
 * Supplies the view model factory for the album screens, built from a Context and an albums
 * repository.
 */
package com.calvaria.feat_albums.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import com.calvaria.feat_albums.AlbumViewModelFactory;
import com.calvaria.lib_network_albums.AlbumsRepository;

import kotlin.jvm.internal.Intrinsics;
public final class AlbumsModule {
    public final ViewModelProvider.Factory provideFactory(Context context, AlbumsRepository albumsRepository) {
        // Both arguments are checked before anything else, so a null throws before a factory is
        // created.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(albumsRepository, "albumsRepository");
        return new AlbumViewModelFactory(context, albumsRepository);
    }
}
