/*
 * A static helper that gets the NewsService from the API client through AppModule;
 * NewsRepositoryFactory consumes that type.
 */
package com.calvaria.di;

import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.settings.api.NewsService;

import dagger.internal.Preconditions;

public final class NewsServiceFactory {

    /**
     * Delegates to AppModule.provideNewsService, with the result passed through Preconditions.checkNotNullFromProvides.
     */
    public static NewsService provideNewsService(final AppModule appModule, final CalvariaApiClient retrofit) {
        // If the module returns null, a NullPointerException is thrown here.
        return Preconditions.checkNotNullFromProvides(
                appModule.provideNewsService(retrofit));
    }
}
