package com.calvaria.networking.service;

import android.content.Context;

import com.calvaria.networking.NetworkErrorConverter;
import com.calvaria.networking.interceptor.UserAgentInterceptor;
import com.calvaria.networking.interceptor.UtmInterceptor;
import com.calvaria.preferences.BasePreferences2;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.LocaleUtils;

import e.e.b.f_2;
import e.e.b.g_2;

import java.util.concurrent.TimeUnit;

import k.d0;
import k.g0;

import n.u;
import n.z.a.h_2;

/**
 * A separate client with its own interceptor and base URL, fixed at construction; it does not use
 * BaseApiClient.
 */
public final class RetrofitWrapper {
    private final u retrofit;
    private final d0 client;
    private final f_2 gson;
    private final UserAgentInterceptor userAgentInterceptor;
    private final UtmInterceptor utmInterceptor;
    private final Context context;
    private final BasePreferences2 preferencesManager;
    private final UtmParametersProvider utmParamsManager;

    public RetrofitWrapper(Context context, BasePreferences2 preferencesManager, UtmParametersProvider utmParamsManager) {
        this.context = context;
        this.preferencesManager = preferencesManager;
        this.utmParamsManager = utmParamsManager;
        this.gson = (new g_2()).d().b();
        this.userAgentInterceptor = new UserAgentInterceptor(context);
        this.utmInterceptor = new UtmInterceptor(utmParamsManager);
        d0.b_2 clientBuilder = new d0.b_2().a((chain -> {
            // Rebuilds the outgoing request so that headers can be added.
            g0.a requestBuilder = chain.e().h();
            // a appends, so two Content-Type values are sent in this order.
            requestBuilder.a("Accept", "application/json")
                    .a("Content-Type", "application/x-www-form-urlencoded")
                    .a("Authorization", NetworkErrorConverter.INSTANCE.basicAuthHeader())
                    .a("Content-Type", "application/json")
                    .a("X-Calvaria-Initiator", "android")
                    .a("X-App-Version", "2.25.0 (624)")
                    .a("Accept-Language", LocaleUtils.INSTANCE.getCurrentLanguage());

            g0 request = requestBuilder.b();
            // User agent is applied before UTM parameters; each step takes the previous request.
            request = this.userAgentInterceptor.addUserAgentHeader(request);
            request = this.utmInterceptor.addUtmParams(request);

            return chain.g(request);
        })).a((new k.n0.b_2()).d(k.n0.b_2.a.NONE)).d(1, TimeUnit.MINUTES).f(1, TimeUnit.MINUTES).h(1, TimeUnit.MINUTES);
        this.client = clientBuilder.b();

        // The base URL is read once here, so later host changes need a new wrapper.
        this.retrofit = (new u.b_2().c(NetworkErrorConverter.INSTANCE.buildBaseUrl(preferencesManager)))
                .g(this.client).a(h_2.d())
                .b(n.a0.a.a.f(this.gson)).e();
    }

    public final <T> T createService(Class<T> clazz) {
        return this.retrofit.b(clazz);
    }
}
