/*
 * Supplies the landing page's ViewModelProvider.Factory by passing the four inputs straight into a
 * new AbilityTestViewModelFactory, so each call returns a fresh factory and the module keeps no
 * state.
 */
package com.calvaria.feat_ability_test_landing_page.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_ability_test_landing_page.AbilityTestViewModelFactory;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.utils.toast.ToastFactory;

public final class AbilityTestLandingPageModule {

    public final ViewModelProvider.Factory createViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, AbilityTestRepository abilityTestRepository) {
        return new AbilityTestViewModelFactory(context, analyticsModule, toaster, abilityTestRepository);
    }
}
