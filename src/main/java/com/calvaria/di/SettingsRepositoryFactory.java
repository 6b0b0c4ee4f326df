package com.calvaria.di;

import com.calvaria.inbox.remote.SettingsApi;
import com.calvaria.settings.api.SettingsService;

import f.a.b_2;
import f.a.d_2;

public final class SettingsRepositoryFactory implements b_2<SettingsApi> {

    /**
     * Delegates to AppModule.provideSettingsRepository and passes the result through d_2.e.
     */
    public static SettingsApi provideSettingsRepository(final AppModule appModule, final SettingsService settingsService) {
        return d_2.e(
                appModule.provideSettingsRepository(settingsService));
    }
}
