package com.calvaria.lib_network_phoenix;

import android.content.Context;

import com.calvaria.networking.BaseApiClient;
import com.calvaria.networking.interceptor.UtmInterceptor;
import com.calvaria.tracking.utm.UtmParametersProvider;

import i.g0.d.Intrinsics;

import java.io.IOException;

import k.Interceptor;
import k.OkHttpClient;
import k.Request;
import k.Response;

/**
 * OkHttp client for the recommendations host. Every request passes through interceptRequest.
 */
public final class PhoenixHttpClient
extends BaseApiClient {
    private final UtmInterceptor utmParamsInterceptor;

    @Override
    public OkHttpClient.Builder createClientBuilder()
    {
        final PhoenixHttpClient tthis = this;
        OkHttpClient.Builder builder = new OkHttpClient.Builder().a(chain -> interceptRequest(tthis, chain));
        return builder;
    }

    @Override
    public String getBaseUrl()
    {
        return "https://api-s.careers.example";
    }

    /**
     * Builds the UTM interceptor once and reuses it for every request.
     */
    public PhoenixHttpClient(Context context, UtmParametersProvider utmParamsManager)
    {
        super(context);
        Intrinsics.e(context, "context");
        Intrinsics.e(utmParamsManager, "utmParamsManager");
        this.utmParamsInterceptor = new UtmInterceptor(utmParamsManager);
    }

    // Adds the default, auth-secret, user-agent and UTM data to every outgoing request.
    private static final Response interceptRequest(PhoenixHttpClient tthis, Interceptor.Chain it) throws IOException
    {
        // Order matters here. The default headers and auth secret go on the builder, the built
        // request gets the user agent added, and UTM data is added last before the request goes
        // on.
        final Request.Builder requestBuilder = it.e().h();
		tthis.getHeaderProvider().applyDefaultHeaders(requestBuilder);
		requestBuilder.a("X-Auth-Secret", "PHOENIX_AUTH_SECRET_PLACEHOLDER");
		Request request = requestBuilder.b();
		request = tthis.getNetworkHelper().addUserAgentHeader(request);
	    return it.g(tthis.utmParamsInterceptor.addUtmParams(request));
    }
}
