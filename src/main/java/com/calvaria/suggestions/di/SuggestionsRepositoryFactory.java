/*
 * Dagger factory for SuggestionsRepository. On each call, get takes a SuggestionsService from its
 * provider and passes it to the module's provides method. The static helper runs the result
 * through checkNotNullFromProvides, so a null from the module fails at this point instead of at
 * the consumer. Being public and static, the helper can also be called without a factory instance.
 */
package com.calvaria.suggestions.di;

import com.calvaria.suggestions.SuggestionsRepository;
import com.calvaria.suggestions.SuggestionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuggestionsRepositoryFactory implements Factory<SuggestionsRepository> {
  private final SuggestionsModule module;

  private final Provider<SuggestionsService> suggestionsServiceProvider;

  public SuggestionsRepositoryFactory(
      SuggestionsModule module,
      Provider<SuggestionsService> suggestionsServiceProvider) {
    this.module = module;
    this.suggestionsServiceProvider = suggestionsServiceProvider;
  }

  @Override
  public SuggestionsRepository get() {
    // The provider is asked on every get, so whether the service instance is reused depends on how
    // the provider is bound.
    return provideSuggestionsRepository(module, suggestionsServiceProvider.get());
  }

  public static SuggestionsRepository provideSuggestionsRepository(SuggestionsModule instance,
      SuggestionsService suggestionsService) {
    return Preconditions.checkNotNullFromProvides(instance.provideSuggestionsRepository(suggestionsService));
  }
}
