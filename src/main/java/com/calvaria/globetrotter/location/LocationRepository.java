package com.calvaria.globetrotter.location;

import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.location.Place;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places search; every call returns its Disposable and answers through exactly one callback.
 */
public interface LocationRepository {

    Disposable getPlacesAutocompleteList(String keyword, Function1<? super List<Place>, Unit> success, Function1<? super CalvariaError, Unit> failure);

    Disposable getPlaceDetails(Place location, Function1<? super Place, Unit> success, Function1<? super CalvariaError, Unit> failure);
}
