/*
 * Exposes the module's quiz state binding as a provider. Both get and the static provideState
 * delegate to the module and throw if it returns null.
 */
package com.calvaria.feat_ability_test.di;

import com.calvaria.feat_ability_test.state.AbilityTestState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbilityTestStateFactory implements Factory<AbilityTestState> {
    @Override
    public AbilityTestState get() {
        return provideState(this.module);
    }

    private final AbilityTestModule module;

    public AbilityTestStateFactory(AbilityTestModule module) {
        this.module = module;
    }

    /**
     * DaggerAbilityTestComponent calls this directly on every injection, and the module creates a
     * new AbilityTestStateImpl each time, so no state holder is shared.
     */
    public static AbilityTestState provideState(AbilityTestModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAbilityTestState());
    }
}
