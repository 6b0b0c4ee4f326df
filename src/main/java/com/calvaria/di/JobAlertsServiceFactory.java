/*
 * A static helper producing the SavedSearchesService from the API client through AppModule; its
 * output is the input that JobAlertsRepositoryFactory takes.
 */
package com.calvaria.di;

import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.settings.api.SavedSearchesService;

import dagger.internal.Preconditions;

public final class JobAlertsServiceFactory {

    /**
     * Delegates to AppModule.provideJobAlertsService and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static SavedSearchesService provideJobAlertsService(final AppModule appModule, final CalvariaApiClient retrofit) {
        // A null service from the module stops here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                appModule.provideJobAlertsService(retrofit));
    }
}
