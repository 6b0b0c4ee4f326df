/*
 * Builds the HTTP stack for an API client: an OkHttpClient with a disk cache and one-minute
 * connect, read and write timeouts, and a Gson-backed Retrofit at the subclass's base URL that
 * creates services. The client, the Retrofit builder and Retrofit itself are Kotlin lazies built
 * on first use. Building Retrofit pulls in the lazy client, so the services and getClient share
 * one OkHttpClient.
 */
package com.calvaria.networking;

import android.content.Context;

import com.calvaria.networking.interceptor.DefaultHeadersInterceptor;
import com.calvaria.networking.interceptor.UserAgentInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.Lazy;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Cache;

import retrofit2.Retrofit;

public abstract class BaseApiClient {

    private final Lazy<OkHttpClient> client;
    private final Cache cache;
    private final Gson gson;
    private final Lazy<Retrofit.Builder> restBuilder;
    private final Lazy<Retrofit> retrofit;
    private final okhttp3.logging.HttpLoggingInterceptor.Level logLevel = okhttp3.logging.HttpLoggingInterceptor.Level.BODY;
    private final UserAgentInterceptor networkHelper;
    private final DefaultHeadersInterceptor headerProvider;

    public BaseApiClient(Context context) {
        headerProvider = new DefaultHeadersInterceptor();
        networkHelper = new UserAgentInterceptor(context);
        // 10485760 bytes is 10 × 1024 × 1024, so this is a 10 MiB cache in the app's cache
        // directory.
        cache = new Cache(context.getCacheDir(), 10485760);
        gson = new GsonBuilder().setLenient().create();
        // Deferred so that createClientBuilder can read subclass fields, which are still unset
        // while this constructor runs. Kotlin's default lazy runs it once, under a lock.
        client = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<OkHttpClient>() {
            @Override
            public OkHttpClient invoke() {
                // The subclass's interceptors come first, and the logging one, at level NONE, logs
                // nothing.
                return createClientBuilder()
                        .addInterceptor(new okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE))
                        .cache(cache)
                        .connectTimeout(1L, TimeUnit.MINUTES)
                        .readTimeout(1L, TimeUnit.MINUTES).writeTimeout(1L, TimeUnit.MINUTES).build();
            }
        });

        // getBaseUrl is read once, when Retrofit is first built, so a later change to what it
        // returns doesn't reach any service.
        restBuilder = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<Retrofit.Builder>() {
            @Override
            public Retrofit.Builder invoke() {
                return new Retrofit.Builder()
                        .baseUrl(getBaseUrl())
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
            }
        });

        retrofit = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<Retrofit>() {
            @Override
            public Retrofit invoke() {
                // Forces the client on first build, so both share one OkHttpClient instance.
                return restBuilder.getValue().client(getClient()).build();
            }
        });
    }

    /**
     * Each call returns a new proxy backed by the shared Retrofit.
     */
    public final <T> T createService(Class<T> clazz) {
        return getRetrofit().create(clazz);
    }

    public abstract String getBaseUrl();

    public final OkHttpClient getClient() {
        return client.getValue();
    }

    public final DefaultHeadersInterceptor getHeaderProvider() {
        return headerProvider;
    }

    public abstract OkHttpClient.Builder createClientBuilder();

    public final Retrofit getRetrofit() {
        return retrofit.getValue();
    }

    public final UserAgentInterceptor getNetworkHelper() {
        return networkHelper;
    }
}
