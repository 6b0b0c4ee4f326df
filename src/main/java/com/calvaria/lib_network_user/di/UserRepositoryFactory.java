package com.calvaria.lib_network_user.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.preferences.BasePreferences2;

import f.a.b_2;
import f.a.d_2;

/**
 * Static entry point used by generated wiring to obtain the repository from the module.
 */
public final class UserRepositoryFactory implements b_2<UserRequests> {
  public static UserRequests proxyProvideUserRepository(UserModule instance,
      AnalyticsLogger analyticsModule, BasePreferences2 preferencesManager, MemberApi userService) {
    // The result is passed through a check before it is handed out, so a null from the module is
    // not returned silently.
    return d_2.e(instance.provideUserRepository(analyticsModule, preferencesManager, userService));
  }
}
