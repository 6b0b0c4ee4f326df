/*
 * Fetches albums through the albums service, takes the JSON "result" member and maps it to Album
 * objects with a lazily created Gson, then delivers the outcome to callbacks on the Android main
 * thread. The request and the parsing run on the IO scheduler. Any error along the chain,
 * including a missing "result" member (a null from map becomes an error in RxJava 2), is turned
 * into a CalvariaError by NetworkErrorConverter before the failure callback sees it. Each call
 * returns the subscription's Disposable, which the caller can dispose to stop delivery.
 */
package com.calvaria.lib_network_albums;

import com.calvaria.model.album.Album;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.networking.NetworkErrorConverter;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class AlbumsRepositoryImpl implements AlbumsRepository {

    private final AlbumsService albumsService;

    /**
     * Created on first access through getGson; Kotlin's default lazy is synchronized, so
     * concurrent first calls share one Gson instance.
     */
    private final Lazy gson$delegate;

    public AlbumsRepositoryImpl(AlbumsService albumsService) {
        Intrinsics.checkNotNullParameter(albumsService, "albumsService");
        this.albumsService = albumsService;

        gson$delegate = kotlin.LazyKt.lazy(() -> new Gson());
    }

    public final Gson getGson() {
        return (Gson) gson$delegate.getValue();
    }

    @Override
    public Disposable getAlbum(long id, Function1<? super Album, Unit> success, Function1<? super CalvariaError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");

        // Mask 1 fills in the default API version. Parsing runs on the scheduler passed to subscribeOn, and
        // the callbacks run after the switch made by observeOn.
        return AlbumsService.AlbumsServiceDefaults.getAlbum$default(albumsService, null, id, 1, null)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(it -> it.get("result"))
            .map(it -> it.getAsJsonObject())
            .map(it -> getGson().fromJson(it, Album.class))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(it -> success.invoke(it),
                it -> failure.invoke(NetworkErrorConverter.INSTANCE.toNetworkError(it))
            );
    }

    @Override
    public Disposable getAlbums(long id, Function1<? super List<Album>, Unit> success, Function1<? super CalvariaError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");

        // Same chain as getAlbum, but "result" must be a JSON array and the id is sent as the
        // owner id; each element is parsed separately, so one element that fails to parse fails
        // the whole request.
        return AlbumsService.AlbumsServiceDefaults.getAlbums$default(albumsService, null, id, 1, null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(it -> it.get("result"))
                .map(it -> it.getAsJsonArray())
                .map(it -> {
                    // JsonArray is an Iterable but not a Collection, so collectionSizeOrDefault
                    // returns its default of 10 as the starting capacity here.
                    List<Album> albums = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
                    for (com.google.gson.JsonElement json : it) {
                        albums.add(getGson().fromJson(json, Album.class));
                    }
                    return albums;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(it -> success.invoke(it), it -> {
                    failure.invoke(NetworkErrorConverter.INSTANCE.toNetworkError(it));
                });
    }

}
