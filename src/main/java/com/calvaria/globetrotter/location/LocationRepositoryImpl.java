/*
 * Fetches place suggestions and place details, turning the JSON under "result" into Place objects
 * with Gson. Each call runs both the request and the parsing on the io scheduler. It delivers the
 * answer to the caller on the main thread, and maps any failure to a network error before the
 * failure callback. The returned Disposable is the caller's to cancel.
 */
package com.calvaria.globetrotter.location;

import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.location.Place;
import com.calvaria.networking.ErrorExtensionsKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads places from the places service on the io scheduler and answers on the main thread; both
 * answers hold their data under "result".
 */
public final class LocationRepositoryImpl implements LocationRepository {
    private final GlobeTrotterService globeTrotterService;
    private final Gson gson = new Gson();

    public LocationRepositoryImpl(GlobeTrotterService globeTrotterService) {
        this.globeTrotterService = globeTrotterService;
    }

    @Override
    public Disposable getPlacesAutocompleteList(String keyword, Function1<? super List<Place>, Unit> success, Function1<? super CalvariaError, Unit> failure) {
        // A TypeToken keeps the element type that erasure would drop, so Gson builds a list of
        // Place rather than a list of generic maps.
        final Type listType = new TypeToken<List<Place>>() {}.getType();
        return globeTrotterService.getPlacesAutocomplete(keyword)
                .subscribeOn(Schedulers.io())
                .map(it -> {
                    // When "result" is absent, Gson returns null here; RxJava treats a null map
                    // result as an error, so the failure callback runs instead of success.
                    List<Place> locations = gson.fromJson(it.get("result"), listType);
                    return locations;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> success.invoke(it), it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    // The place is looked up by its place id; the answer carries its address parts.
    @Override
    public Disposable getPlaceDetails(Place location, Function1<? super Place, Unit> success, Function1<? super CalvariaError, Unit> failure) {
        return globeTrotterService.getPlaceDetails(location.getPlaceId())
                .subscribeOn(Schedulers.io())
                .map(it -> gson.fromJson(it.get("result"), Place.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> success.invoke(it), it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }
}
