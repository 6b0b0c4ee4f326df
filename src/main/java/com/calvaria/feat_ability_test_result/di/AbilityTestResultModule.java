package com.calvaria.feat_ability_test_result.di;

import android.content.Context;

import androidx.lifecycle.v;

import com.calvaria.feat_ability_test_result.AbilityTestResultViewModelFactory;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;

import i.g0.d.j_2;

public final class AbilityTestResultModule {
    /**
     * Builds a new factory on each call; the null checks reject null arguments before the factory
     * is constructed.
     */
    public v.b_2 provideViewModelFactory(Context context, AbilityTestRepository abilityTestRepository) {
        j_2.e(context, "context");
        j_2.e(abilityTestRepository, "abilityTestRepository");
        return new AbilityTestResultViewModelFactory(context, abilityTestRepository);
    }
}
