/*
 * Configures the HTTP client for the course API. It supplies the base address and an OkHttp
 * builder whose only interceptor is an AuthInterceptor, built from the injected context, UTM
 * provider, preferences and analytics. That interceptor receives a callback that runs
 * performLogout. performLogout records the event, cancels every call on this client's dispatcher,
 * marks the user logged out and hands navigation to LogoutManager.
 */
package com.calvaria.lib_network_courses;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.logout.LogoutManager;
import com.calvaria.networking.BaseApiClient;
import com.calvaria.networking.interceptor.AuthInterceptor;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.utm.UtmParametersProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class CourseApiClient extends BaseApiClient {
    public static final Companion Companion = new Companion(null);
    private static final String BASE_URL = "https://api.example";
    /**
     * Kept after construction because both the interceptor and logoutAndNavigate need a Context
     * long after the constructor returns.
     */
    private final Context context;
    private final BasePreferencesManager preferencesManager;
    private final AnalyticsLogger analyticsModule;
    private final LogoutManager logoutManager;
    private final UtmParametersProvider utmParamsManager;

    @Override
    public String getBaseUrl() {
        return BASE_URL;
    }

    public CourseApiClient(
            Context context,
            UtmParametersProvider utmParamsManager,
            BasePreferencesManager preferencesManager,
            AnalyticsLogger analyticsModule,
            LogoutManager logoutManager
    ) {
        super(context);
        // Each check throws with the parameter's name. They run in declaration order, so when
        // several arguments are null, the first one listed is the one reported.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(utmParamsManager, "utmParamsManager");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(logoutManager, "logoutManager");

        this.context = context;
        this.utmParamsManager = utmParamsManager;
        this.preferencesManager = preferencesManager;
        this.analyticsModule = analyticsModule;
        this.logoutManager = logoutManager;
    }

    @Override
    public OkHttpClient.Builder createClientBuilder() {
        // A new builder is made on every call. addInterceptor registers AuthInterceptor as an
        // application interceptor, so it sees each outgoing call once, not each redirect or retry.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(context, utmParamsManager, preferencesManager, analyticsModule, "YOUR_API_SECRET", () -> {
                    onForcedLogout();
                    // A Kotlin Function0 typed to Unit must return a value, so Unit.INSTANCE is
                    // returned after the logout sequence has run.
                    return kotlin.Unit.INSTANCE;
                }));
        return builder;
    }

    /**
     * Lets the interceptor callback reach the private logout sequence without exposing it.
     */
    private void onForcedLogout() {
        performLogout();
    }

    /**
     * Analytics records the forced logout before the client is torn down; the logged-in flag is
     * cleared only after getClient().dispatcher().cancelAll() returns, and navigation comes last.
     */
    private void performLogout() {
        analyticsModule.logForcedLogOut();
        // Cancels every queued and running call made through getClient(), not only calls to this
        // API's endpoints.
        getClient().dispatcher().cancelAll();
        analyticsModule.setIsLoggedIn(false);
        logoutManager.logoutAndNavigate(context);
    }

    /**
     * Holds no members. The public constructor only forwards to the private one, so the static
     * Companion field can create its single instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
