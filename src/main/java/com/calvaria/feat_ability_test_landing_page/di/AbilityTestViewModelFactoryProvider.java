package com.calvaria.feat_ability_test_landing_page.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbilityTestViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
   /**
    * Static entry used by the component; the module result is passed through Preconditions.checkNotNullFromProvides before being
    * returned, so the module call itself stays the only source.
    */
   public static ViewModelProvider.Factory provideViewModelFactory(AbilityTestLandingPageModule instance, Context context, AnalyticsLogger analyticsLogger, ToastFactory toastFactory, AbilityTestRepository abilityTestRepository) {
      return Preconditions.checkNotNullFromProvides(instance.createViewModelFactory(context, analyticsLogger, toastFactory, abilityTestRepository));
   }

  @Override
  public ViewModelProvider.Factory get() {
    // The component calls the static method directly, so reaching this path is an error.
    throw new UnsupportedOperationException();
  }
}
