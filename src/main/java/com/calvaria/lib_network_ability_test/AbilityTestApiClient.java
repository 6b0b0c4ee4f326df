/*
 * Builds the HTTP client for the ability-test API. createClientBuilder returns an OkHttp builder
 * with an AuthInterceptor that receives the injected context, UTM provider, preferences and
 * analytics, plus a callback for forced logout. If the interceptor invokes that callback, the
 * client logs the event, cancels every call on its dispatcher, marks the user logged out in
 * analytics and hands navigation to LogoutManager.
 */
package com.calvaria.lib_network_ability_test;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.logout.LogoutManager;
import com.calvaria.networking.BaseApiClient;
import com.calvaria.networking.interceptor.AuthInterceptor;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.utm.UtmParametersProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import okhttp3.OkHttpClient;

public final class AbilityTestApiClient extends BaseApiClient {

    private final Context appContext;
    private final UtmParametersProvider utmParamsManager;
    private final BasePreferencesManager preferencesManager;
    private final AnalyticsLogger analyticsModule;
    private final LogoutManager logoutManager;

    public static final class Companion {
        private Companion() {}
    }

    public static final Companion Companion = new Companion();

    /**
     * The context goes to the base class before the null checks run. After that, each
     * checkNotNullParameter throws on a null argument before any field is set.
     */
    public AbilityTestApiClient(Context context, UtmParametersProvider utmParamsManager, BasePreferencesManager preferencesManager, AnalyticsLogger analyticsModule, LogoutManager logoutManager) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(utmParamsManager, "utmParamsManager");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(logoutManager, "logoutManager");
        this.appContext = context;
        this.utmParamsManager = utmParamsManager;
        this.preferencesManager = preferencesManager;
        this.analyticsModule = analyticsModule;
        this.logoutManager = logoutManager;
    }

    @Override
    public OkHttpClient.Builder createClientBuilder() {
        // Each call makes a new builder with its own interceptor instance, and the builder is
        // returned unbuilt.
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(
                new AuthInterceptor(appContext,
                 utmParamsManager,
                 preferencesManager,
                 analyticsModule,
                 "",
                new Function0() {
                    // The steps run in order. The event is logged first. Then cancelAll cancels
                    // every queued and running call on getClient()'s dispatcher, so no pending
                    // request finishes after the session ends. Only then is the analytics login
                    // flag cleared and the logout with navigation started.
                    public void onForcedLogout() {
                        analyticsModule.logForcedLogOut();
                        getClient().dispatcher().cancelAll();
                        analyticsModule.setIsLoggedIn(false);
                        logoutManager.logoutAndNavigate(appContext);
                    }

                    @Override
                    public Object invoke() {
                        onForcedLogout();
                        return Unit.INSTANCE;
                    }
                }
                )
        );
        Intrinsics.checkNotNullExpressionValue(client, "get() = OkHttpClient.Builder()\n            .addInterceptor(\n                AcmeInterceptor(\n                    context,\n                    utmParamsManager,\n                    preferencesManager,\n                    analyticsModule,\n                    SECRET\n                ) {\n                    onForcedLogout()\n                }\n            )");
        return client;
    }

    @Override
    public String getBaseUrl() {
        return "https://api-v.example";
    }
}
