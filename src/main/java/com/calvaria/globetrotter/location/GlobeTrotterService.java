package com.calvaria.globetrotter.location;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The places service: suggestions for what the user types, and the details of one place.
 */
public interface GlobeTrotterService {

    @GET("/globetrotter/autocomplete")
    Single<JsonObject> getPlacesAutocomplete(@Query("input") String input);

    @GET("/globetrotter/details")
    Single<JsonObject> getPlaceDetails(@Query("place_id") String placeId);
}
