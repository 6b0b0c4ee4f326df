package com.calvaria.di;

import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.settings.api.NewsService;

import f.a.b_2;
import f.a.d_2;

public final class NewsServiceFactory implements b_2<NewsService> {

    /**
     * Delegates to AppModule.provideNewsService, with the result passed through d_2.e.
     */
    public static NewsService provideNewsService(final AppModule appModule, final CalvariaApiClient retrofit) {
        return d_2.e(
                appModule.provideNewsService(retrofit));
    }
}
