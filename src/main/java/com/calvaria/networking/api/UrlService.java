package com.calvaria.networking.api;

import k.ResponseBody;

import n.Call;

import n.b0.GET;
import n.b0.Url;

/**
 * The whole request URL is passed in at call time, so this service does not use the client's base
 * URL.
 */
public interface UrlService {

    @GET
    Call<ResponseBody> fetch(@Url String url);

}
