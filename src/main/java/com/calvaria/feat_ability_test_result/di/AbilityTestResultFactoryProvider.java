/*
 * Exposes the module's view-model factory provision as a static method that the generated
 * component calls directly, and throws if the module returns null.
 */
package com.calvaria.feat_ability_test_result.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.lib_network_ability_test.AbilityTestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbilityTestResultFactoryProvider implements Factory<ViewModelProvider.Factory> {
    public static ViewModelProvider.Factory provideViewModelFactory(AbilityTestResultModule instance, Context context, AbilityTestRepository abilityTestRepository) {
        // checkNotNullFromProvides throws when the module method returns null, so a null factory
        // never reaches the injected activity.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(context, abilityTestRepository));
    }

  @Override
  public ViewModelProvider.Factory get() {
    // The component calls the static method directly, so reaching this path is an error.
    throw new UnsupportedOperationException();
  }
}
