package com.calvaria.di;

import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.settings.api.SavedSearchesService;

import f.a.b_2;
import f.a.d_2;

public final class JobAlertsServiceFactory implements b_2<SavedSearchesService> {

    /**
     * Delegates to AppModule.provideJobAlertsService and passes the result through d_2.e.
     */
    public static SavedSearchesService provideJobAlertsService(final AppModule appModule, final CalvariaApiClient retrofit) {
        return d_2.e(
                appModule.provideJobAlertsService(retrofit));
    }
}
