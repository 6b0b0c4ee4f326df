/*
 * Derives two service pairs from CalvariaApiClient: ListService becomes a FiltersRepository, and
 * ParseService becomes a LinkParserImpl. Each raw service must be created from the client before
 * its wrapper can be built.
 */
package com.calvaria.core.di.module;

import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.networking.api.ListService;
import com.calvaria.networking.api.ParseService;
import com.calvaria.networking.filters.FiltersRepository;
import com.calvaria.networking.filters.LinkParser;
import com.calvaria.networking.filters.LinkParserImpl;

public final class NetworkServiceModule {
    public final ListService provideListService(CalvariaApiClient retrofit) {
        return retrofit.createService(ListService.class);
    }

    /**
     * Returns the filters-package ListService, written with its full name because the import binds
     * the simple name to the api-package interface taken as input.
     */
    public final com.calvaria.networking.filters.ListService provideListNetworkService(ListService listService) {
        return new FiltersRepository(listService);
    }

    public final ParseService provideUtilsService(CalvariaApiClient retrofit) {
        return retrofit.createService(ParseService.class);
    }

    /**
     * The method name says network service, but it returns the link parser built on ParseService.
     */
    public final LinkParser provideUtilsNetworkService(ParseService utilsService) {
        return new LinkParserImpl(utilsService);
    }
}
