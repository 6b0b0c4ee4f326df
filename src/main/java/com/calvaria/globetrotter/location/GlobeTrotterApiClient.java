/*
 * Builds the HTTP client for the places service, with one interceptor that rewrites each outgoing
 * request. The request gets the default headers first, then the user agent, then the UTM
 * parameters. Only the finished request goes on down the chain.
 */
package com.calvaria.globetrotter.location;

import android.content.Context;

import com.calvaria.networking.BaseApiClient;
import com.calvaria.networking.interceptor.UtmInterceptor;
import com.calvaria.tracking.utm.UtmParametersProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the places service, on the services host; every request gets the default headers,
 * the user agent and the UTM parameters.
 */
public final class GlobeTrotterApiClient extends BaseApiClient {
    private final UtmInterceptor utmParamsInterceptor;

    public GlobeTrotterApiClient(Context context, UtmParametersProvider utmParamsManager) {
        super(context);
        this.utmParamsInterceptor = new UtmInterceptor(utmParamsManager);
    }

    @Override
    public String getBaseUrl() {
        return "https://api-s.careers.example";
    }

    @Override
    public OkHttpClient.Builder createClientBuilder() {
        // The interceptor passes this client to a static method, which reads the client's header
        // provider and network helper on every request.
        return new OkHttpClient.Builder().addInterceptor(chain -> interceptRequest(this, chain));
    }

    private static Response interceptRequest(GlobeTrotterApiClient client, Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        client.getHeaderProvider().applyDefaultHeaders(requestBuilder);
        Request request = client.getNetworkHelper().addUserAgentHeader(requestBuilder.build());
        return chain.proceed(client.utmParamsInterceptor.addUtmParams(request));
    }
}
