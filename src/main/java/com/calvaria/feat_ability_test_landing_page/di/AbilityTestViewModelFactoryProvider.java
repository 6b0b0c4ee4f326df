package com.calvaria.feat_ability_test_landing_page.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.utils.toast.ToastFactory;

import f.a.b_2;
import f.a.d_2;

public final class AbilityTestViewModelFactoryProvider implements b_2<ViewModelProvider.Factory> {
   /**
    * Static entry used by the component; the module result is passed through d_2.e before being
    * returned, so the module call itself stays the only source.
    */
   public static ViewModelProvider.Factory provideViewModelFactory(AbilityTestLandingPageModule instance, Context context, AnalyticsLogger analyticsLogger, ToastFactory toastFactory, AbilityTestRepository abilityTestRepository) {
      return d_2.e(instance.createViewModelFactory(context, analyticsLogger, toastFactory, abilityTestRepository));
   }
}
