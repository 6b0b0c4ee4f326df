/*
 * Dagger module for the suggestions feature. It builds SuggestionsService from the injected
 * CalvariaApiClient and wraps that service in a SuggestionsRepositoryImpl. The repository provider
 * creates a new instance on every call.
 */
package com.calvaria.suggestions.di;

import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.suggestions.SuggestionsRepository;
import com.calvaria.suggestions.SuggestionsRepositoryImpl;
import com.calvaria.suggestions.SuggestionsService;

import dagger.Module;
import dagger.Provides;

@Module
public final class SuggestionsModule {

    @Provides
    public final SuggestionsService provideSuggestionsService(CalvariaApiClient retrofit) {
        return retrofit.createService(SuggestionsService.class);
    }

    @Provides
    public final SuggestionsRepository provideSuggestionsRepository(SuggestionsService suggestionsService) {
        return new SuggestionsRepositoryImpl(suggestionsService);
    }

}
