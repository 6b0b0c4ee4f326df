package com.calvaria.lib_network_auth.essec;

import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.Single;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The OAuth token endpoint: a grant (password, facebook, google, linkedin) for an access and a
 * refresh token.
 */
public interface EssecService {

    @FormUrlEncoded
    @POST("/oauth/accessToken")
    Single<JsonObject> getAccessToken(@FieldMap Map<String, String> fields);
}
