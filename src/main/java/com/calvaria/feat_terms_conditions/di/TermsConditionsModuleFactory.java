/*
 * Exposes the module's view-model factory through a static call, which the component uses
 * directly.
 */
package com.calvaria.feat_terms_conditions.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_terms_conditions.TermsConditionsViewModelFactory;
import com.calvaria.lib_network_user.UserRequests;

public final class TermsConditionsModuleFactory implements dagger.internal.Factory<TermsConditionsViewModelFactory> {
  /**
   * The module instance is passed in rather than held, so this class keeps no state. A null from
   * provideTermsPresenter raises an exception here instead of reaching the activity.
   */
  public static TermsConditionsViewModelFactory provide(TermsConditionsModule instance,
      AnalyticsLogger analyticsModule, UserRequests userRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTermsPresenter(analyticsModule, userRepository));
  }

  @Override
  public TermsConditionsViewModelFactory get() {
    // The component calls the static method directly, so reaching this path is an error.
    throw new UnsupportedOperationException();
  }
}
