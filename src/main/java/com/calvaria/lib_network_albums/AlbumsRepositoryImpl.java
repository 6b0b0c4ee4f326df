package com.calvaria.lib_network_albums;

import com.calvaria.model.album.Album;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.networking.NetworkErrorConverter;

import e.e.b.f_2;

import g.b.r.b_2;

import i.b0.n_2;
import i.g0.c.l_2;
import i.g0.d.j_2;
import i.i_2;
import i.z;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls the albums API and parses the "result" field of each response into Album objects with
 * Gson.
 */
public final class AlbumsRepositoryImpl implements AlbumsRepository {

    private final AlbumsService albumsService;

    private final i_2 gson$delegate;

    public AlbumsRepositoryImpl(AlbumsService albumsService) {
        j_2.e(albumsService, "albumsService");
        this.albumsService = albumsService;

        // The Gson instance is built lazily, on the first getGson call.
        gson$delegate = i.k_2.b (() -> new f_2());
    }

    public final f_2 getGson() {
        return (f_2) gson$delegate.getValue();
    }

    @Override
    public b_2 getAlbum(long id, l_2<? super Album, z> success, l_2<? super CalvariaError, z> failure) {
        j_2.e(success, "success");
        j_2.e(failure, "failure");

        // Mask 1 fills in the default API version. Parsing runs on the scheduler passed to F, and
        // the callbacks run after the switch made by t.
        b_2 disposable = AlbumsService.AlbumsServiceDefaults.getAlbum$default(albumsService, null, id, 1, null)
            .F(g.b.x.a.b())
            .s(it -> it.z("result"))
            .s(it -> it.g())
            .s(it -> getGson().g(it, Album.class))
            .t(g.b.q.b.a.a())
            .B(it -> success.invoke(it),
                it -> failure.invoke(NetworkErrorConverter.INSTANCE.toNetworkError(it))
            );

        return disposable;
    }

    @Override
    public b_2 getAlbums(long id, l_2<? super List<Album>, z> success, l_2<? super CalvariaError, z> failure) {
        j_2.e(success, "success");
        j_2.e(failure, "failure");

        b_2 disposable = AlbumsService.AlbumsServiceDefaults.getAlbums$default(albumsService, null, id, 1, null)
                .F(g.b.x.a.b())
                .s(it -> it.z("result"))
                .s(it -> it.e())
                .s(it -> {
                    // Presizes from the array, using 10 when the size is unknown.
                    List<Album> albums = new ArrayList<>(n_2.l(it, 10));
                    for (e.e.b.l_2 json : it) {
                        albums.add(getGson().g(json, Album.class));
                    }
                    return albums;
                })
                .t(g.b.q.b.a.a())
                .B(it -> success.invoke(it), it -> {
                    failure.invoke(NetworkErrorConverter.INSTANCE.toNetworkError(it));
                });

        return disposable;
    }

}
