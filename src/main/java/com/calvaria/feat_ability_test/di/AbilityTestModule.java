/*
 * Supplies two bindings for the ability test screen. One is a new quiz state holder on every call.
 * The other is a ViewModel factory built from the analytics logger, toast factory and repository
 * passed in.
 */
package com.calvaria.feat_ability_test.di;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_ability_test.state.AbilityTestState;
import com.calvaria.feat_ability_test.state.AbilityTestStateImpl;
import com.calvaria.feat_ability_test.viewmodel.AbilityTestViewModelFactory;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class AbilityTestModule {
    public AbilityTestState provideAbilityTestState() {
        return new AbilityTestStateImpl();
    }

    public ViewModelProvider.Factory provideViewModelFactory(AnalyticsLogger analyticsModule,
                                           ToastFactory toaster,
                                           AbilityTestRepository abilityTestRepository) {
        // Each argument is checked before the factory is built, so a missing binding fails here
        // with its parameter name rather than later inside a view model.
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(abilityTestRepository, "abilityTestRepository");
        return new AbilityTestViewModelFactory(analyticsModule, toaster, abilityTestRepository);
    }
}
