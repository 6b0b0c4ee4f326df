/*
 * Turns an AbilityTestApiClient into an AbilityTestService: get() fetches the client from its
 * provider and asks AbilityTestModule to create the service from it, rejecting a null result.
 */
package com.calvaria.lib_network_ability_test.di;

import com.calvaria.lib_network_ability_test.AbilityTestApiClient;
import com.calvaria.lib_network_ability_test.AbilityTestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbilityServiceFactory implements Factory<AbilityTestService> {
  private final AbilityTestModule module;

  private final Provider<AbilityTestApiClient> abilityTestRetrofitProvider;

  public AbilityServiceFactory(AbilityTestModule module,
      Provider<AbilityTestApiClient> abilityTestRetrofitProvider) {
    this.module = module;
    this.abilityTestRetrofitProvider = abilityTestRetrofitProvider;
  }

  @Override
  public AbilityTestService get() {
    // A client is requested from the provider on every call, so the service is rebuilt each time
    // unless that provider reuses its client.
    return provideAbilityTestService(module, abilityTestRetrofitProvider.get());
  }

  public static AbilityTestService provideAbilityTestService(AbilityTestModule instance,
      AbilityTestApiClient abilityTestRetrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAbilityTestService(abilityTestRetrofit));
  }
}
