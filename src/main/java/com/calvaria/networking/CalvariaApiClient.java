package com.calvaria.networking;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.logout.LogoutManager;
import com.calvaria.networking.interceptor.AuthInterceptor;
import com.calvaria.preferences.BasePreferences2;
import com.calvaria.tracking.utm.UtmParametersProvider;

import i.z;

import k.d0;

public final class CalvariaApiClient extends BaseApiClient {
    private final Context context;
    private final UtmParametersProvider utmParamsManager;
    private final BasePreferences2 preferencesManager;
    private final AnalyticsLogger analyticsModule;
    private final LogoutManager logoutManager;
    /**
     * super runs first but builds nothing yet; the lazy hooks read the fields assigned below.
     */
    public CalvariaApiClient(Context context, UtmParametersProvider utmParamsManager, BasePreferences2 preferencesManager, AnalyticsLogger analyticsModule, LogoutManager logoutManager) {
        super(context);
        this.context = context;
        this.utmParamsManager = utmParamsManager;
        this.preferencesManager = preferencesManager;
        this.analyticsModule = analyticsModule;
        this.logoutManager = logoutManager;
    }
    @Override
    public String getBaseUrl() {
        // Host comes from account preferences at first use.
        return NetworkErrorConverter.INSTANCE.buildBaseUrl(preferencesManager);
    }
    @Override
    public d0.b_2 createClientBuilder() {
        // The callback receives a lambda that forces logout; it returns z.a as the unit result.
        d0.b_2 builder = new d0.b_2().a(new AuthInterceptor(context, utmParamsManager, preferencesManager, analyticsModule, null, () -> {
            forceLogout(this);
            return z.a;
        }));

        return builder;
    }

    public static final void forceLogout(CalvariaApiClient client) {
        client.performLogout();
    }

    /**
     * Order matters: log first, then clear client state and the login flag, then navigate.
     */
    private void performLogout() {
        analyticsModule.logForcedLogOut();
        // Runs on the shared client, so it affects every service built from it.
        getClient().m().a();
        analyticsModule.setIsLoggedIn(false);
        logoutManager.logoutAndNavigate(context);
    }
}
