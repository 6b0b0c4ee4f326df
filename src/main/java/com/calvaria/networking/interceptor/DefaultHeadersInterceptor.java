/*
 * Adds the standard Accept, initiator, app-version and Accept-Language headers to a request
 * builder. AuthInterceptor calls it first, before the auth, User-Agent and UTM steps.
 */
package com.calvaria.networking.interceptor;

import com.calvaria.utils.LocaleUtils;

import okhttp3.Request;

public final class DefaultHeadersInterceptor {

    public final void applyDefaultHeaders(Request.Builder requestBuilder) {
        // addHeader appends, so a header with the same name already on the builder is kept and a
        // second value is added.
        requestBuilder
                .addHeader("Accept", "application/json")
                .addHeader("X-Calvaria-Initiator", "android")
                .addHeader("X-App-Version", "2.25.0 (624)")
                .addHeader("Accept-Language", LocaleUtils.INSTANCE.getCurrentLanguage());
    }
}
