/*
 * Builds AlbumViewModel for ViewModelProvider, passing the context and AlbumsRepository given at
 * construction plus a new TagLogger tagged "AlbumVM". Any class not assignable from AlbumViewModel
 * makes create throw IllegalArgumentException.
 */
package com.calvaria.feat_albums;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.feat_albums.album_details.AlbumViewModel;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.utils.logging.TagLogger;

import kotlin.jvm.internal.Intrinsics;
public final class AlbumViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;
    private final AlbumsRepository albumsRepository;

    public AlbumViewModelFactory(Context context, AlbumsRepository albumsRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(albumsRepository, "albumsRepository");
        this.context = context;
        this.albumsRepository = albumsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom is true for AlbumViewModel and for its supertypes such as ViewModel, so
        // the unchecked cast to T holds in both cases.
        if (modelClass.isAssignableFrom(AlbumViewModel.class)) {
            return (T) new AlbumViewModel(context, new TagLogger("AlbumVM"), albumsRepository);
        }
        throw new IllegalArgumentException("ViewModel not found");
    }
}
