/*
 * A static helper obtaining the SettingsService from the API client through AppModule;
 * SettingsRepositoryFactory accepts that type.
 */
package com.calvaria.di;

import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.settings.api.SettingsService;

import dagger.internal.Preconditions;

public final class SettingsServiceFactory {

    /**
     * Delegates to AppModule.provideSettingsService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static SettingsService provideSettingsService(final AppModule appModule, final CalvariaApiClient retrofit) {
        // The module's result is returned as is unless it is null, which throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                appModule.provideSettingsService(retrofit));
    }
}
