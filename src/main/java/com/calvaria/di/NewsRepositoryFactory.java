package com.calvaria.di;

import com.calvaria.inbox.remote.ApplicationsApi;
import com.calvaria.settings.api.NewsService;

import f.a.b_2;
import f.a.d_2;

public final class NewsRepositoryFactory implements b_2<ApplicationsApi> {

    /**
     * Delegates to AppModule.provideNewsRepository and passes the result through d_2.e.
     */
    public static ApplicationsApi provideNewsRepository(final AppModule appModule, final NewsService newsService) {
        return d_2.e(
                appModule.provideNewsRepository(newsService));
    }
}
