/*
 * Provides static setters that write each injected dependency straight into the matching field of
 * an AbilityTestLandingPageActivity: analytics logger, preferences manager, push scheduler, remote
 * config fetcher and ViewModel factory. Each setter does one plain assignment with no null check,
 * so the activity holds whatever was last assigned, and these calls must happen before the
 * activity reads those fields.
 */
package com.calvaria.feat_ability_test_landing_page;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_push_scheduler.PushScheduler;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.preferences.BasePreferencesManager;

public final class AbilityTestLandingPageInjector {
  public static final void setAnalyticsModule(
      AbilityTestLandingPageActivity injectee,
      AnalyticsLogger analyticsModule) {
    injectee.analyticsModule = analyticsModule;
  }

  public static final void setPreferences(AbilityTestLandingPageActivity injectee,
      BasePreferencesManager preferencesManager) {
    injectee.preferencesManager = preferencesManager;
  }

  public static final void setPushScheduler(AbilityTestLandingPageActivity injectee,
      PushScheduler pushScheduler) {
    injectee.pushScheduler = pushScheduler;
  }

  public static final void setRemoteConfig(AbilityTestLandingPageActivity injectee,
      RemoteConfigFetcher remoteConfigManager) {
    injectee.remoteConfigManager = remoteConfigManager;
  }

  public static final void setViewModelFactory(AbilityTestLandingPageActivity injectee,
      ViewModelProvider.Factory viewModelFactory) {
    injectee.viewModelFactory = viewModelFactory;
  }
}
