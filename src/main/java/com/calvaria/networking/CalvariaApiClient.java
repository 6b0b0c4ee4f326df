/*
 * Concrete API client whose base URL comes from the stored API host and whose client builder
 * starts with an AuthInterceptor. When that interceptor fires its logout callback, the client logs
 * the forced logout and cancels every call on the shared OkHttpClient. It then marks the user
 * logged out and hands off to the logout manager.
 */
package com.calvaria.networking;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.logout.LogoutManager;
import com.calvaria.networking.interceptor.AuthInterceptor;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.utm.UtmParametersProvider;

import kotlin.Unit;

import okhttp3.OkHttpClient;

public final class CalvariaApiClient extends BaseApiClient {
    private final Context context;
    private final UtmParametersProvider utmParamsManager;
    private final BasePreferencesManager preferencesManager;
    private final AnalyticsLogger analyticsModule;
    private final LogoutManager logoutManager;
    public CalvariaApiClient(Context context, UtmParametersProvider utmParamsManager, BasePreferencesManager preferencesManager, AnalyticsLogger analyticsModule, LogoutManager logoutManager) {
        super(context);
        this.context = context;
        this.utmParamsManager = utmParamsManager;
        this.preferencesManager = preferencesManager;
        this.analyticsModule = analyticsModule;
        this.logoutManager = logoutManager;
    }
    @Override
    public String getBaseUrl() {
        // Read lazily by the base class, after these fields have been assigned.
        return NetworkErrorConverter.INSTANCE.buildBaseUrl(preferencesManager);
    }
    @Override
    public OkHttpClient.Builder createClientBuilder() {
        // The callback receives a lambda that forces logout; it returns Unit.INSTANCE as the unit result.
        return new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(context, utmParamsManager, preferencesManager, analyticsModule, null, () -> {
            performLogout();
            return Unit.INSTANCE;
        }));
    }

    private void performLogout() {
        analyticsModule.logForcedLogOut();
        // Cancels through the dispatcher of the same lazily built client the interceptor runs in,
        // so other in-flight requests are dropped before the logout navigation.
        getClient().dispatcher().cancelAll();
        analyticsModule.setIsLoggedIn(false);
        logoutManager.logoutAndNavigate(context);
    }
}
