package com.calvaria.lib_network_auth;

import com.google.gson.JsonObject;

import java.util.HashMap;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Account endpoints of the main API: creating an account and adding a sign-in method to it.
 */
public interface AuthClient {

    @POST("/api/{api_version}/members")
    Single<JsonObject> createAccount(@Path("api_version") String apiVersion, @Body HashMap<String, Object> fields);

    @POST("/api/{api_version}/members/linkedin")
    Single<JsonObject> createAccountWithLinkedIn(@Path("api_version") String apiVersion, @Body HashMap<String, Object> fields);

    @POST("/api/{api_version}/me/facebook-account")
    Single<JsonObject> connectFacebookAccount(@Path("api_version") String apiVersion, @Body HashMap<String, Object> fields);
}
