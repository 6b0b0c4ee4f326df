/*
 * A static helper building the ApplicationsApi repository from a NewsService through AppModule,
 * which also supplies its stored Application.
 */
package com.calvaria.di;

import com.calvaria.inbox.remote.ApplicationsApi;
import com.calvaria.settings.api.NewsService;

import dagger.internal.Preconditions;

public final class NewsRepositoryFactory {

    /**
     * Delegates to AppModule.provideNewsRepository and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static ApplicationsApi provideNewsRepository(final AppModule appModule, final NewsService newsService) {
        // A null from the module raises NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(
                appModule.provideNewsRepository(newsService));
    }
}
