/*
 * Wraps one Retrofit whose OkHttp client adds JSON and basic-auth headers to each call, and whose
 * base URL comes from the preferences. createService builds service interfaces, such as the token
 * endpoint, on top of it.
 */
package com.calvaria.lib_network_auth.essec;

import com.calvaria.networking.NetworkErrorConverter;
import com.calvaria.preferences.BasePreferencesManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the OAuth token endpoint of the API host; every request carries the app's basic
 * credentials.
 */
public final class EssecRetrofit {
    private final Retrofit retrofit;

    public EssecRetrofit(BasePreferencesManager preferencesManager) {
        // The interceptor copies each request and adds the two headers to it, so no service method
        // declares them.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request().newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Authorization", NetworkErrorConverter.INSTANCE.basicAuthHeader())
                    .build();
            return chain.proceed(request);
        }).build();
        // The base URL is read once, here, so a later change in the preferences reaches only a
        // newly built instance.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(NetworkErrorConverter.INSTANCE.buildBaseUrl(preferencesManager))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public final <T> T createService(Class<T> clazz) {
        return this.retrofit.create(clazz);
    }
}
