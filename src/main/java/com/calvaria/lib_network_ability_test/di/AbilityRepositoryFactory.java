/*
 * Supplies AbilityTestRepository instances for Dagger: each get() pulls an AbilityTestService and
 * a BasePreferencesManager from their providers and hands them to AbilityTestModule, which
 * constructs the repository. The factory caches nothing, so any reuse depends on the providers and
 * the module.
 */
package com.calvaria.lib_network_ability_test.di;

import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.lib_network_ability_test.AbilityTestService;
import com.calvaria.preferences.BasePreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbilityRepositoryFactory implements Factory<AbilityTestRepository> {
  private final AbilityTestModule module;

  private final Provider<AbilityTestService> abilityTestServiceProvider;

  private final Provider<BasePreferencesManager> preferencesManagerProvider;

  public AbilityRepositoryFactory(AbilityTestModule module,
      Provider<AbilityTestService> abilityTestServiceProvider,
      Provider<BasePreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.abilityTestServiceProvider = abilityTestServiceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AbilityTestRepository get() {
    // The providers are resolved on every call, in argument order: the service first, then the
    // preferences.
    return provideAbilityTestRepository(module, abilityTestServiceProvider.get(), preferencesManagerProvider.get());
  }

  public static AbilityTestRepository provideAbilityTestRepository(AbilityTestModule instance,
      AbilityTestService abilityTestService, BasePreferencesManager preferencesManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideAbilityTestRepository(abilityTestService, preferencesManager));
  }
}
