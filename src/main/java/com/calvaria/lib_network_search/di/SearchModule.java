/*
 * Supplies the search layer's two bindings: a SearchService built by the API client, and a
 * SearchRepository around that service, exposed as SearchDataSource.
 */
package com.calvaria.lib_network_search.di;

import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.lib_network_search.SearchRepository;
import com.calvaria.lib_network_search.SearchService;
import com.calvaria.networking.CalvariaApiClient;

import kotlin.jvm.internal.Intrinsics;

public final class SearchModule {
    public final SearchDataSource provideRepository(SearchService searchService) {
        Intrinsics.checkNotNullParameter(searchService, "searchService");
        return new SearchRepository(searchService);
    }

    public final SearchService provideSearchService(CalvariaApiClient retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // The client builds the service from the SearchService interface. The parameter check
        // above throws first on a null client.
        return retrofit.createService(SearchService.class);
    }
}
