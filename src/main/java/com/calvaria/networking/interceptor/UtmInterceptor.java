/*
 * Copies the tracked UTM values and gclid into each request URL as query parameters, skipping any
 * that are blank. It first checks the path for registration endpoints and passes the result to the
 * provider, so attribution can start when an account is being created.
 */
package com.calvaria.networking.interceptor;

import com.calvaria.model.utm.UtmParams;
import com.calvaria.tracking.utm.UtmParametersProvider;

import java.util.List;

import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class UtmInterceptor {

    private final UtmParametersProvider utmParamsManager;

    public UtmInterceptor(UtmParametersProvider utmParamsManager) {
        this.utmParamsManager = utmParamsManager;
    }

    public Request addUtmParams(Request request) {
        HttpUrl.Builder urlBuilder = request.url().newBuilder();

        List<String> pathSegments = request.url().pathSegments();
        // Matching is per whole path segment, so /api/create-account counts as a registration call
        // but /api/create-accounts does not.
        boolean initIfRegistering =
                (pathSegments.contains("create-account") ||
                        pathSegments.contains("facebook-auth") ||
                        pathSegments.contains("linkedin-signup"));

        UtmParams params = utmParamsManager.getUtmParameters(initIfRegistering);

        // Blank means empty or whitespace only, so only the filled-in fields become parameters:
        // with only source "mail" set, /jobs?page=2 becomes /jobs?page=2&utm_source=mail.
        if (!StringsKt.isBlank(params.getSource()))
            urlBuilder.addQueryParameter("utm_source", params.getSource());

        if (!StringsKt.isBlank(params.getMedium()))
            urlBuilder.addQueryParameter("utm_medium", params.getMedium());

        if (!StringsKt.isBlank(params.getCampaign()))
            urlBuilder.addQueryParameter("utm_campaign", params.getCampaign());

        if (!StringsKt.isBlank(params.getTerm()))
            urlBuilder.addQueryParameter("utm_term", params.getTerm());

        if (!StringsKt.isBlank(params.getContent()))
            urlBuilder.addQueryParameter("utm_content", params.getContent());

        if (!StringsKt.isBlank(params.getGclid()))
            urlBuilder.addQueryParameter("gclid", params.getGclid());

        // addQueryParameter appends, so a URL that already has a utm_source keeps it and gets a
        // second value.
        return request.newBuilder()
                .url(urlBuilder.build())
                .build();
    }

}
