/*
 * Builds AbilityTestResultViewModel for ViewModelProvider, handing it the Context and
 * AbilityTestRepository given to this factory. Each created model also gets a new logger tagged
 * for the result page. Any requested class that this model cannot be assigned to is rejected with
 * an IllegalArgumentException.
 */
package com.calvaria.feat_ability_test_result;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.utils.logging.TagLogger;

public final class AbilityTestResultViewModelFactory implements ViewModelProvider.Factory {
    private final Context appContext;
    private final AbilityTestRepository abilityTestRepository;

    public AbilityTestResultViewModelFactory(Context context, AbilityTestRepository abilityTestRepository) {
        this.appContext = context;
        this.abilityTestRepository = abilityTestRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check passes when modelClass is AbilityTestResultViewModel or one of its supertypes,
        // so asking for ViewModel.class also yields this model.
        if (modelClass.isAssignableFrom(AbilityTestResultViewModel.class)) {
            return (T) new AbilityTestResultViewModel(appContext, new TagLogger("AbilityTestResultPageVM"), abilityTestRepository);
        }
        throw new IllegalArgumentException("ViewModel not found");
    }
}
