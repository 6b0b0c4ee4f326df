package com.calvaria.di;

import com.calvaria.inbox.remote.JobAlertsRepository;
import com.calvaria.settings.api.SavedSearchesService;

import f.a.b_2;
import f.a.d_2;

public final class JobAlertsRepositoryFactory implements b_2<JobAlertsRepository> {

    /**
     * Delegates to AppModule.provideJobAlertsRepository, with the result passed through d_2.e.
     */
    public static JobAlertsRepository provideJobAlertsRepository(final AppModule appModule, final SavedSearchesService jobAlertsService) {
        return d_2.e(
                appModule.provideJobAlertsRepository(jobAlertsService));
    }
}
