package com.calvaria.di;

import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.settings.api.SettingsService;

import f.a.b_2;
import f.a.d_2;

public final class SettingsServiceFactory implements b_2<SettingsService> {

    /**
     * Delegates to AppModule.provideSettingsService and passes the result through d_2.e.
     */
    public static SettingsService provideSettingsService(final AppModule appModule, final CalvariaApiClient retrofit) {
        return d_2.e(
                appModule.provideSettingsService(retrofit));
    }
}
