package com.calvaria.lib_network_albums;

import com.calvaria.model.album.Album;
import com.calvaria.model.error.CalvariaError;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

/**
 * Album lookups; each call returns a Disposable handle for the request it starts and reports through
 * exactly one of the callbacks.
 */
public interface AlbumsRepository {
    Disposable getAlbum(long id, Function1<? super Album, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);

    Disposable getAlbums(long userId, Function1<? super List<Album>, Unit> onSuccess, Function1<? super CalvariaError, Unit> onError);
}
