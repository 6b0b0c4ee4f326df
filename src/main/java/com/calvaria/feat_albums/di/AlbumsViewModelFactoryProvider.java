/*
 * Adapts AlbumsModule.provideFactory to a provider-style Factory. get() pulls a Context and a
 * repository from their providers and passes them to the static provideFactory. That method
 * delegates to the module and rejects a null result.
 */
package com.calvaria.feat_albums.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import com.calvaria.lib_network_albums.AlbumsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
public final class AlbumsViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    private final AlbumsModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AlbumsRepository> albumsRepositoryProvider;

    public AlbumsViewModelFactoryProvider(AlbumsModule module, Provider<Context> contextProvider,
            Provider<AlbumsRepository> albumsRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.albumsRepositoryProvider = albumsRepositoryProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Nothing is cached here, so every get() call asks both providers again and yields a new
        // factory.
        return provideFactory(module, contextProvider.get(), albumsRepositoryProvider.get());
    }

    public static ViewModelProvider.Factory provideFactory(AlbumsModule albumsModule, Context context, AlbumsRepository albumsRepository) {
        return Preconditions.checkNotNullFromProvides(albumsModule.provideFactory(context, albumsRepository));
    }
}
