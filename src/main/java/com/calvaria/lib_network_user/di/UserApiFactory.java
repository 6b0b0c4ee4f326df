/*
 * Calls UserModule.provideUserApi on the given module and passes the result through Dagger's
 * checkNotNullFromProvides, which throws if the provider returned null.
 */
package com.calvaria.lib_network_user.di;

import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.networking.CalvariaApiClient;

import dagger.internal.Preconditions;

public final class UserApiFactory {
  public static MemberApi proxyProvideUserApi(UserModule instance, CalvariaApiClient retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
  }
}
