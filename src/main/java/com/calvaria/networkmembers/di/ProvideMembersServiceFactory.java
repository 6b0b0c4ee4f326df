package com.calvaria.networkmembers.di;

import com.calvaria.networkmembers.MembersApi;
import com.calvaria.networking.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMembersServiceFactory implements Factory<MembersApi> {
  /**
   * Delegates to the module; the result goes through Preconditions.e before it is returned.
   */
  public static MembersApi proxyProvideMembersService(
      NetworkMembersModule instance, ApiClient retrofit) {
    return Preconditions.e(instance.provideMembersService(retrofit));
  }
}
