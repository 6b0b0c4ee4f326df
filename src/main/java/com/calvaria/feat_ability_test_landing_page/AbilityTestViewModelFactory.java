/*
 * Creates the landing-page ViewModel for a ViewModelProvider, passing along the context, analytics
 * logger, toast factory and repository it was built with.
 */
package com.calvaria.feat_ability_test_landing_page;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class AbilityTestViewModelFactory implements ViewModelProvider.Factory {
  private final Context context;

  private final AnalyticsLogger analyticsModule;

  private final ToastFactory toaster;

  private final AbilityTestRepository abilityTestRepository;

  public AbilityTestViewModelFactory(Context context, AnalyticsLogger analyticsModule,
      ToastFactory toaster, AbilityTestRepository abilityTestRepository) {
    super();
    this.context = context;
    this.analyticsModule = analyticsModule;
    this.toaster = toaster;
    this.abilityTestRepository = abilityTestRepository;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // isAssignableFrom accepts AbilityTestLandingPageViewModel and any of its supertypes, such as
    // ViewModel itself. Each call builds a new instance with a fresh TagLogger tagged with the
    // ViewModel's name.
    if(modelClass.isAssignableFrom(AbilityTestLandingPageViewModel.class)) {
      return (T) new AbilityTestLandingPageViewModel(this.context, this.analyticsModule, new TagLogger("AbilityTestLandingPageViewModel"), this.toaster, this.abilityTestRepository);
    }
    // Any other requested class fails here instead of producing null.
    throw new IllegalArgumentException("VIewModel not found");
  }
}
