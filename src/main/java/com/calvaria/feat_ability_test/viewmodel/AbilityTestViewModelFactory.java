/*
 * Creates AbilityTestViewModel instances for ViewModelProvider. Every view model it makes receives
 * the analytics logger, toast factory and repository given at construction.
 */
package com.calvaria.feat_ability_test.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class AbilityTestViewModelFactory implements ViewModelProvider.Factory {
    private final AnalyticsLogger analytics;
    private final ToastFactory toaster;
    private final AbilityTestRepository repository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts a request for a supertype such as ViewModel.class, which
        // gets an AbilityTestViewModel. Any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(AbilityTestViewModel.class)) {
            // The cast to T is unchecked; the assignability test above is what makes it hold.
            return (T) new AbilityTestViewModel(analytics, toaster, repository);
        }
        throw new IllegalArgumentException("ViewModel not found");
    }

    public AbilityTestViewModelFactory(AnalyticsLogger analyticsModule,
                                         ToastFactory toaster,
                                         AbilityTestRepository abilityTestRepository) {
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(abilityTestRepository, "abilityTestRepository");
        analytics = analyticsModule;
        this.toaster = toaster;
        this.repository = abilityTestRepository;
    }
}
