package com.calvaria.feat_ability_test_result.di;

import android.content.Context;

import androidx.lifecycle.v;

import com.calvaria.lib_network_ability_test.AbilityTestRepository;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Wraps the module call so that a null factory from the module fails here instead of at injection.
 */
public final class AbilityTestResultFactoryProvider implements Factory<v.b_2> {
    public static v.b_2 provideViewModelFactory(AbilityTestResultModule instance, Context context, AbilityTestRepository abilityTestRepository) {
        return Preconditions.e(instance.provideViewModelFactory(context, abilityTestRepository));
    }
}
