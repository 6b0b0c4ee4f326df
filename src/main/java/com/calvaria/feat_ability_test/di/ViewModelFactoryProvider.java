/*
 * Adapts the module's view model factory binding to the provider interface. get pulls the
 * analytics logger, toast factory and repository from their providers at call time and passes them
 * to the static provideViewModelFactory. The hand-built component calls that static method
 * directly, bypassing the providers. A null result from the module throws.
 */
package com.calvaria.feat_ability_test.di;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    @Override
    public ViewModelProvider.Factory get() {
        // Every get asks each provider again, so a provider that creates new objects yields a new
        // repository for each factory.
        return provideViewModelFactory(this.module, this.analyticsModuleProvider.get(), this.toasterProvider.get(), this.abilityTestRepositoryProvider.get());
    }

    private final AbilityTestModule module;

    private final Provider<AnalyticsLogger> analyticsModuleProvider;

    private final Provider<ToastFactory> toasterProvider;

    private final Provider<AbilityTestRepository> abilityTestRepositoryProvider;

    public ViewModelFactoryProvider(AbilityTestModule module, Provider<AnalyticsLogger> analyticsModuleProvider, Provider<ToastFactory> toasterProvider, Provider<AbilityTestRepository> abilityTestRepositoryProvider) {
        this.module = module;
        this.analyticsModuleProvider = analyticsModuleProvider;
        this.toasterProvider = toasterProvider;
        this.abilityTestRepositoryProvider = abilityTestRepositoryProvider;
    }

    public static ViewModelProvider.Factory provideViewModelFactory(AbilityTestModule instance, AnalyticsLogger analyticsModule, ToastFactory toaster, AbilityTestRepository abilityTestRepository) {
        // Delegates to the module, which null-checks the three arguments itself;
        // checkNotNullFromProvides then guards the returned factory.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(analyticsModule, toaster, abilityTestRepository));
    }
}
