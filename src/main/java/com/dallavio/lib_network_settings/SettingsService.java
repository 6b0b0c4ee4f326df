/*
 * Retrofit interface whose single call sends GET /mobile-settings/ and emits the response body as
 * a raw Gson JsonObject.
 */
package com.dallavio.lib_network_settings;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface SettingsService {

    @GET("/mobile-settings/")
    Flowable<JsonObject> getMobileSettings();
}
