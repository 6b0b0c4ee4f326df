/*
 * Configures the advice network client on top of BaseApiClient, which receives the context: a
 * fixed WordPress REST base URL and a plain OkHttpClient.Builder.
 */
package com.calvaria.lib_network_advice;

import android.content.Context;

import com.calvaria.networking.BaseApiClient;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AdviceApiClient extends BaseApiClient {

    private final HttpLoggingInterceptor.Level loggingLevel;

    @Override
    public String getBaseUrl() {
        // Paths in AdviceService such as posts and categories are resolved relative to this URL,
        // which is why it ends with a slash.
        return "https://advice.careers.example/wp-json/wp/v2/";
    }

    @Override
    public OkHttpClient.Builder createClientBuilder() {
        // Returns a new builder on each call, with no interceptors added here.
        return new OkHttpClient.Builder();
    }

    public AdviceApiClient(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.loggingLevel = HttpLoggingInterceptor.Level.BASIC;
    }
}
