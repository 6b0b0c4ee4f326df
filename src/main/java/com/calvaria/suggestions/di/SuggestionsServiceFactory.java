/*
 * Dagger factory for SuggestionsService. get obtains a CalvariaApiClient from its provider and
 * hands it to the module. The public static helper then rejects a null result through
 * checkNotNullFromProvides, and it can also be called without a factory instance.
 */
package com.calvaria.suggestions.di;

import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.suggestions.SuggestionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuggestionsServiceFactory implements Factory<SuggestionsService> {
  private final SuggestionsModule module;

  private final Provider<CalvariaApiClient> retrofitProvider;

  public SuggestionsServiceFactory(SuggestionsModule module, Provider<CalvariaApiClient> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SuggestionsService get() {
    return provideSuggestionsService(module, retrofitProvider.get());
  }

  public static SuggestionsService provideSuggestionsService(SuggestionsModule instance,
      CalvariaApiClient retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestionsService(retrofit));
  }
}
