/*
 * A static helper that turns a SavedSearchesService, for example one from JobAlertsServiceFactory,
 * into a JobAlertsRepository through AppModule; it keeps no state.
 */
package com.calvaria.di;

import com.calvaria.inbox.remote.JobAlertsRepository;
import com.calvaria.settings.api.SavedSearchesService;

import dagger.internal.Preconditions;

public final class JobAlertsRepositoryFactory {

    /**
     * Delegates to AppModule.provideJobAlertsRepository, with the result passed through Preconditions.checkNotNullFromProvides.
     */
    public static JobAlertsRepository provideJobAlertsRepository(final AppModule appModule, final SavedSearchesService jobAlertsService) {
        // Throws NullPointerException instead of returning null if the module gives back no
        // repository.
        return Preconditions.checkNotNullFromProvides(
                appModule.provideJobAlertsRepository(jobAlertsService));
    }
}
