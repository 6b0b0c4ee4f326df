/*
 * A static helper wrapping a SettingsService, such as one from SettingsServiceFactory, in the
 * SettingsApi repository through AppModule.
 */
package com.calvaria.di;

import com.calvaria.inbox.remote.SettingsApi;
import com.calvaria.settings.api.SettingsService;

import dagger.internal.Preconditions;

public final class SettingsRepositoryFactory {

    /**
     * Delegates to AppModule.provideSettingsRepository and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static SettingsApi provideSettingsRepository(final AppModule appModule, final SettingsService settingsService) {
        // A null repository from the module triggers a NullPointerException instead of a null
        // return.
        return Preconditions.checkNotNullFromProvides(
                appModule.provideSettingsRepository(settingsService));
    }
}
