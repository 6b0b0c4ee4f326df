package com.calvaria.feat_albums.di;

import android.content.Context;

import androidx.lifecycle.v;

import com.calvaria.lib_network_albums.AlbumsRepository;

import f.a.b_2;
import f.a.d_2;

public final class AlbumsViewModelFactoryProvider implements b_2<v.b_2> {
    /**
     * Static helper the component calls directly. It delegates to the module and passes the result
     * on, so module logic stays in one place.
     */
    public static v.b_2 provideFactory(AlbumsModule albumsModule, Context context, AlbumsRepository albumsRepository) {
        return d_2.e(albumsModule.provideFactory(context, albumsRepository));
    }
}
