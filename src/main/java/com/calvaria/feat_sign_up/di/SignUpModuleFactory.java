/*
 * Static bridge between the component and SignUpModule: provideViewModel forwards its arguments to
 * the module and null-checks the factory it returns. The class implements Factory only in form,
 * because get has no stored inputs to work with.
 */
package com.calvaria.feat_sign_up.di;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_auth.AuthService;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.AdjustAttributionProvider;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.dallavio.lib_network_settings.MobileSettingsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpModuleFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * A null result from the module throws here through checkNotNullFromProvides instead of reaching
   * an injected view-model factory field.
   */
  public static ViewModelProvider.Factory provideViewModel(
      SignUpModule instance, AnalyticsLogger analytics, UtmParametersProvider utmParamsManager,
      BasePreferencesManager preferencesManager, TrackingEvents adjustEventsManager,
      AdjustAttributionProvider adjustManager, AuthService authRepository,
      UserRequests userRepository, MobileSettingsSource settingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(analytics, utmParamsManager, preferencesManager, adjustEventsManager, adjustManager, authRepository, userRepository, settingsRepository));
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The component calls the static method directly, so reaching this path is an error.
    throw new UnsupportedOperationException();
  }
}
