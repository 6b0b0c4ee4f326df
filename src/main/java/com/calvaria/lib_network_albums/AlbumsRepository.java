package com.calvaria.lib_network_albums;

import com.calvaria.model.album.Album;
import com.calvaria.model.error.CalvariaError;

import g.b.r.b_2;

import i.g0.c.l_2;
import i.z;

import java.util.List;

/**
 * Album lookups; each call returns a b_2 handle for the request it starts and reports through
 * exactly one of the callbacks.
 */
public interface AlbumsRepository {
    b_2 getAlbum(long id, l_2<? super Album, z> onSuccess, l_2<? super CalvariaError, z> onError);

    b_2 getAlbums(long userId, l_2<? super List<Album>, z> onSuccess, l_2<? super CalvariaError, z> onError);
}
