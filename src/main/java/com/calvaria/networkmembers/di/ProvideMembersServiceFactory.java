/*
 * Static entry that gets the MembersApi from the module and rejects a null result through Dagger's
 * checkNotNullFromProvides.
 */
package com.calvaria.networkmembers.di;

import com.calvaria.networkmembers.MembersApi;
import com.calvaria.networking.CalvariaApiClient;

import dagger.internal.Preconditions;

public final class ProvideMembersServiceFactory {
  public static MembersApi proxyProvideMembersService(
      NetworkMembersModule instance, CalvariaApiClient retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMembersService(retrofit));
  }
}
