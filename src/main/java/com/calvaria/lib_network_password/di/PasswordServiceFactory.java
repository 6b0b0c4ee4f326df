/*
 * Static helper that creates the PasswordService through the given module, with Dagger's
 * checkNotNullFromProvides rejecting a null result.
 */
package com.calvaria.lib_network_password.di;

import com.calvaria.lib_network_password.PasswordService;
import com.calvaria.networking.CalvariaApiClient;

import dagger.internal.Preconditions;

public final class PasswordServiceFactory {
  public static PasswordService proxyProvidePasswordService(PasswordModule instance,
      CalvariaApiClient retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePasswordService(retrofit));
  }
}
