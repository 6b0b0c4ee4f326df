package com.calvaria.lib_network_user.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.lib_network_user.UserRepositoryImpl;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networking.ApiClient;
import com.calvaria.preferences.BasePreferences2;

import i.g0.d.j_2;

/**
 * Builds the user repository and its service interface from shared app-wide collaborators.
 */
public final class UserModule {
  public final UserRequests provideUserRepository(
      AnalyticsLogger analyticsModule,
      BasePreferences2 preferencesManager,
      MemberApi userService
  ) {
    // Each dependency must be non-null; a null argument fails here rather than later inside the
    // repository.
    j_2.e(analyticsModule, "analyticsModule");
    j_2.e(preferencesManager, "preferencesManager");
    j_2.e(userService, "userService");
    return new UserRepositoryImpl(analyticsModule, preferencesManager, userService);
  }

  public final MemberApi provideUserApi(
      ApiClient retrofit
  ) {
    j_2.e(retrofit, "retrofit");
    // The service instance comes from the client, so it carries that client's configuration.
    return retrofit.createService(MemberApi.class);
  }
}
