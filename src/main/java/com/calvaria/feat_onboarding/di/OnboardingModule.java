/*
 * Supplies the onboarding manager: provideOnboardingManager builds a new OnboardingManagerImpl
 * from the four given dependencies on every call and returns it typed as OnboardingViewModel.
 */
package com.calvaria.feat_onboarding.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_onboarding.OnboardingManagerImpl;
import com.calvaria.feat_onboarding.OnboardingViewModel;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.runnel.handler.RunnelHandler;

public final class OnboardingModule {

  public final OnboardingViewModel provideOnboardingManager(
      Context context,
      AnalyticsLogger analyticsModule,
      RunnelHandler runnelManager,
      BasePreferencesManager preferencesManager
  ) {
    return new OnboardingManagerImpl(context, analyticsModule, runnelManager, preferencesManager);
  }

}
