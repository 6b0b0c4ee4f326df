/*
 * Builds the news service interface from the shared API client and wraps that service in a new
 * repository implementation; neither method caches what it returns.
 */
package com.calvaria.lib_network_news.di;

import com.calvaria.lib_network_news.NewsRepository;
import com.calvaria.lib_network_news.NewsRepositoryImpl;
import com.calvaria.lib_network_news.NewsService;
import com.calvaria.networking.CalvariaApiClient;

public final class NewsModule {
    public final NewsService provideNewsService(CalvariaApiClient retrofit) {
        return retrofit.createService(NewsService.class);
    }

    public final NewsRepository provideNewsRepository(NewsService newsService) {
        return new NewsRepositoryImpl(newsService);
    }
}
