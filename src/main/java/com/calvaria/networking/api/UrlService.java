/*
 * Declares a Retrofit GET whose complete target URL is supplied on each call, returning the raw
 * response body.
 */
package com.calvaria.networking.api;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UrlService {

    @GET
    Call<ResponseBody> fetch(@Url String url);

}
