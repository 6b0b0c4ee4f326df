/*
 * Builds, once in the constructor, a Retrofit at the stored API host. Its client stamps every
 * request with JSON headers, Basic auth, app identifiers, the current language, a User-Agent and
 * UTM parameters. Unlike the lazy base client, the base URL and client are fixed at construction,
 * so a later host change needs a new wrapper.
 */
package com.calvaria.networking.service;

import android.content.Context;

import com.calvaria.networking.NetworkErrorConverter;
import com.calvaria.networking.interceptor.UserAgentInterceptor;
import com.calvaria.networking.interceptor.UtmInterceptor;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.LocaleUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitWrapper {
    private final Retrofit retrofit;
    private final OkHttpClient client;
    private final Gson gson;
    private final UserAgentInterceptor userAgentInterceptor;
    private final UtmInterceptor utmInterceptor;
    private final Context context;
    private final BasePreferencesManager preferencesManager;
    private final UtmParametersProvider utmParamsManager;

    public RetrofitWrapper(Context context, BasePreferencesManager preferencesManager, UtmParametersProvider utmParamsManager) {
        this.context = context;
        this.preferencesManager = preferencesManager;
        this.utmParamsManager = utmParamsManager;
        this.gson = (new GsonBuilder()).setLenient().create();
        this.userAgentInterceptor = new UserAgentInterceptor(context);
        this.utmInterceptor = new UtmInterceptor(utmParamsManager);
        // Runs for every request: it adds headers to a copy of the request, then hands the result
        // to the user-agent and UTM helpers before proceeding.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor((chain -> {
            // addHeader appends, so a header the request already carries keeps its old value
            // alongside the new one.
            Request.Builder requestBuilder = chain.request().newBuilder();
            // Content-Type is set twice; the later JSON value replaces the earlier one.
            requestBuilder.addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("Authorization", NetworkErrorConverter.INSTANCE.basicAuthHeader())
                    .header("Content-Type", "application/json")
                    .addHeader("X-Calvaria-Initiator", "android")
                    .addHeader("X-App-Version", "2.25.0 (624)")
                    .addHeader("Accept-Language", LocaleUtils.INSTANCE.getCurrentLanguage());

            Request request = requestBuilder.build();
            // Applied after build because these helpers take and return a whole Request. UTM
            // parameters are added last.
            request = this.userAgentInterceptor.addUserAgentHeader(request);
            request = this.utmInterceptor.addUtmParams(request);

            // The result continues down the chain to the logging interceptor added next, which at
            // level NONE logs nothing.
            return chain.proceed(request);
        })).addInterceptor((new okhttp3.logging.HttpLoggingInterceptor()).setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE)).connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES);
        this.client = clientBuilder.build();

        // The base URL is read from preferences only here.
        this.retrofit = (new Retrofit.Builder().baseUrl(NetworkErrorConverter.INSTANCE.buildBaseUrl(preferencesManager)))
                .client(this.client).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(this.gson)).build();
    }

    /**
     * Each call makes a new service proxy over the one client.
     */
    public final <T> T createService(Class<T> clazz) {
        return this.retrofit.create(clazz);
    }
}
