/*
 * Adds a User-Agent header that combines the app name and version, the package name, the Android
 * release, and the device brand and model. The string is built once, on first use, and returns a
 * new request with the header added.
 */
package com.calvaria.networking.interceptor;

import android.content.Context;
import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.Request;

public final class UserAgentInterceptor {

    private final Context context;

    private final Lazy<String> userAgent;

    public UserAgentInterceptor(Context context) {
        this.context = context;
        // Computed lazily and cached, since none of its inputs change while the process runs.
        userAgent = LazyKt.lazy(() ->
                "ExampleAndroidApp/2.25.0 " +
                        "(" + getContext().getPackageName() + "; 624) " +
                        "Android/" + Build.VERSION.RELEASE + " " +
                        "(" + Build.BRAND + "; " + Build.MODEL + ")");
    }

    private String getUserAgent() {
        return userAgent.getValue();
    }

    public final Context getContext() {
        return context;
    }

    /**
     * OkHttp requests cannot be changed, so the caller must use the returned request; addHeader
     * keeps any User-Agent that is already present.
     */
    public Request addUserAgentHeader(Request request) {
        return request
                .newBuilder()
                .addHeader("User-Agent", getUserAgent())
                .build();
    }
}
