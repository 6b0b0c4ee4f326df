package com.calvaria.lib_network_ability_test;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.logout.LogoutManager;
import com.calvaria.networking.BaseApiClient;
import com.calvaria.networking.interceptor.AuthInterceptor;
import com.calvaria.preferences.BasePreferences;
import com.calvaria.tracking.utm.UtmParametersProvider;

import i.g0.c.a;
import i.g0.d.j_2;
import i.z;

import k.d0;

public final class AbilityTestApiClient extends BaseApiClient {

    private final Context appContext;
    private final UtmParametersProvider utmParamsManager;
    private final BasePreferences preferencesManager;
    private final AnalyticsLogger analyticsModule;
    private final LogoutManager logoutManager;

    public static final class Companion {
        private Companion() {}
    }

    public static final Companion Companion = new Companion();

    public AbilityTestApiClient(Context context, UtmParametersProvider utmParamsManager, BasePreferences preferencesManager, AnalyticsLogger analyticsModule, LogoutManager logoutManager) {
        super(context);
        j_2.e(context, "context");
        j_2.e(utmParamsManager, "utmParamsManager");
        j_2.e(preferencesManager, "preferencesManager");
        j_2.e(analyticsModule, "analyticsModule");
        j_2.e(logoutManager, "logoutManager");
        this.appContext = context;
        this.utmParamsManager = utmParamsManager;
        this.preferencesManager = preferencesManager;
        this.analyticsModule = analyticsModule;
        this.logoutManager = logoutManager;
    }

    @Override
    public d0.b_2 createClientBuilder() {
        // Every request made by this client goes through AuthInterceptor; the callback below runs
        // on a forced logout.
        d0.b_2 client = new d0.b_2().a(
                new AuthInterceptor(appContext,
                 utmParamsManager,
                 preferencesManager,
                 analyticsModule,
                 "",
                new a() {
                    // Order matters: the event is logged first, then queued and running calls are
                    // cancelled through the dispatcher, and only then is the logged-out state set
                    // and navigation started.
                    public void onForcedLogout() {
                        analyticsModule.logForcedLogOut();
                        // Cancelling now keeps in-flight requests from finishing with stale
                        // credentials after logout.
                        getClient().m().a();
                        analyticsModule.setIsLoggedIn(false);
                        logoutManager.logoutAndNavigate(appContext);
                    }

                    @Override
                    public Object invoke() {
                        onForcedLogout();
                        // Returns Unit so the object fits the no-argument function type.
                        return z.a;
                    }
                }
                )
        );
        // Throws if the builder is null; the string is only the message used on failure.
        j_2.d(client, "get() = OkHttpClient.Builder()\n            .addInterceptor(\n                AcmeInterceptor(\n                    context,\n                    utmParamsManager,\n                    preferencesManager,\n                    analyticsModule,\n                    SECRET\n                ) {\n                    onForcedLogout()\n                }\n            )");
        return client;
    }

    @Override
    public String getBaseUrl() {
        // The service paths below are resolved against this base URL.
        return "https://api-v.example";
    }
}
