/*
 * Builds the view-model factory for the ability-test result screen from a context and a
 * repository, and rejects null arguments before construction.
 */
package com.calvaria.feat_ability_test_result.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.feat_ability_test_result.AbilityTestResultViewModelFactory;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AbilityTestResultModule {
    public ViewModelProvider.Factory provideViewModelFactory(Context context, AbilityTestRepository abilityTestRepository) {
        // checkNotNullParameter throws with the parameter name when an argument is null, so both
        // checks run before the factory is built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(abilityTestRepository, "abilityTestRepository");
        return new AbilityTestResultViewModelFactory(context, abilityTestRepository);
    }
}
