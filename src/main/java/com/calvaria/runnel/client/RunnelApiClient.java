/*
 * Sets up the HTTP client for the tracking events service: requests go to the services host, and
 * the one interceptor on the returned builder adds the default headers and then the user agent to
 * every request before it proceeds.
 */
package com.calvaria.runnel.client;

import android.content.Context;

import com.calvaria.networking.BaseApiClient;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the tracking events service, on the services host; every request gets the default
 * headers and the user agent.
 */
public final class RunnelApiClient extends BaseApiClient {

    public RunnelApiClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return "https://api-s.careers.example";
    }

    @Override
    public OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder().addInterceptor(chain -> interceptRequest(this, chain));
    }

    private static Response interceptRequest(RunnelApiClient client, Interceptor.Chain chain) throws IOException {
        // OkHttp requests are immutable, so headers go onto a builder copied from the chain's
        // request.
        Request.Builder requestBuilder = chain.request().newBuilder();
        client.getHeaderProvider().applyDefaultHeaders(requestBuilder);
        return chain.proceed(client.getNetworkHelper().addUserAgentHeader(requestBuilder.build()));
    }
}
