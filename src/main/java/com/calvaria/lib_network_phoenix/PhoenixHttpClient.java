/*
 * OkHttp-based API client for the recommendations host. createClientBuilder installs one
 * interceptor that rewrites each request through interceptRequest, which uses the header provider
 * and network helper from BaseApiClient and the UtmInterceptor built in the constructor.
 */
package com.calvaria.lib_network_phoenix;

import android.content.Context;

import com.calvaria.networking.BaseApiClient;
import com.calvaria.networking.interceptor.UtmInterceptor;
import com.calvaria.tracking.utm.UtmParametersProvider;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class PhoenixHttpClient
extends BaseApiClient {
    private final UtmInterceptor utmParamsInterceptor;

    @Override
    public OkHttpClient.Builder createClientBuilder()
    {
        return new OkHttpClient.Builder().addInterceptor(chain -> interceptRequest(this, chain));
    }

    @Override
    public String getBaseUrl()
    {
        return "https://api-s.careers.example";
    }

    public PhoenixHttpClient(Context context, UtmParametersProvider utmParamsManager)
    {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(utmParamsManager, "utmParamsManager");
        // Built once per client and reused by interceptRequest for each request.
        this.utmParamsInterceptor = new UtmInterceptor(utmParamsManager);
    }

    // Adds the default, auth-secret, user-agent and UTM data to every outgoing request.
    private static final Response interceptRequest(PhoenixHttpClient client, Interceptor.Chain it) throws IOException
    {
        final Request.Builder requestBuilder = it.request().newBuilder();
		client.getHeaderProvider().applyDefaultHeaders(requestBuilder);
		// addHeader appends, so a header of this name already on the request is kept alongside the
		// new one.
		requestBuilder.addHeader("X-Auth-Secret", "PHOENIX_AUTH_SECRET_PLACEHOLDER");
		Request request = requestBuilder.build();
		// addUserAgentHeader takes a built Request, so the builder has to be built before this
		// call; the request it returns replaces the old one.
		request = client.getNetworkHelper().addUserAgentHeader(request);
	    // UTM parameters are applied last, and proceed sends the final request on down the chain.
	    return it.proceed(client.utmParamsInterceptor.addUtmParams(request));
    }
}
