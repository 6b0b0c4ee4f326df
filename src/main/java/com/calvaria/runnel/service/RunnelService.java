/*
 * Retrofit interface that posts one tracking event as the request body and emits the server's JSON
 * reply once.
 */
package com.calvaria.runnel.service;

import com.calvaria.runnel.event.RunnelEvent;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The tracking events service.
 */
public interface RunnelService {

    @POST("/runnel/events")
    Single<JsonObject> postEvent(@Body RunnelEvent event);
}
