/*
 * Supplies the user networking objects for dependency injection. provideUserApi asks the API
 * client to create a MemberApi service. provideUserRepository wraps that service, together with
 * the analytics logger and preferences manager, in a UserRepositoryImpl that it returns as
 * UserRequests. The repository needs the MemberApi, so the API has to be provided first, and both
 * methods check all their inputs non-null before using them.
 */
package com.calvaria.lib_network_user.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.lib_network_user.UserRepositoryImpl;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.preferences.BasePreferencesManager;

import kotlin.jvm.internal.Intrinsics;

public final class UserModule {
  public final UserRequests provideUserRepository(
      AnalyticsLogger analyticsModule,
      BasePreferencesManager preferencesManager,
      MemberApi userService
  ) {
    Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
    Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
    Intrinsics.checkNotNullParameter(userService, "userService");
    return new UserRepositoryImpl(analyticsModule, preferencesManager, userService);
  }

  public final MemberApi provideUserApi(
      CalvariaApiClient retrofit
  ) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    return retrofit.createService(MemberApi.class);
  }
}
