/*
 * Static setters that write the view-model factory, analytics logger and preferences manager into
 * the fragment's public fields. They must run before the fragment's getters are used, because the
 * analytics and factory getters throw while their field is still null.
 */
package com.calvaria.feat_member_registration_funnel.skip;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

public final class SkipRegisterFragmentInjector {
   public static final void injectViewModelFactory(
      SkipRegisterFragment receiver,
      ViewModelProvider.Factory viewModelFactory
   ) {
      receiver.viewModelFactory = viewModelFactory;
   }

   public static final void injectAnalyticsModule(SkipRegisterFragment receiver, AnalyticsLogger analyticsModule) {
      receiver.analyticsModule = analyticsModule;
   }

   public static final void injectPreferences(SkipRegisterFragment receiver, BasePreferencesManager preferences) {
      receiver.preferences = preferences;
   }
}
