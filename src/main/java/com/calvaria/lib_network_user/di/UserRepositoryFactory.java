/*
 * Calls UserModule.provideUserRepository with the analytics logger, preferences manager and
 * MemberApi, then passes the result through Dagger's checkNotNullFromProvides, which throws if the
 * module returned null.
 */
package com.calvaria.lib_network_user.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.preferences.BasePreferencesManager;

import dagger.internal.Preconditions;

public final class UserRepositoryFactory {
  public static UserRequests proxyProvideUserRepository(UserModule instance,
      AnalyticsLogger analyticsModule, BasePreferencesManager preferencesManager, MemberApi userService) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(analyticsModule, preferencesManager, userService));
  }
}
