/*
 * Static helper that asks the module for the password repository and makes Dagger's
 * checkNotNullFromProvides throw if the result is null.
 */
package com.calvaria.lib_network_password.di;

import com.calvaria.lib_network_password.PasswordRepository;
import com.calvaria.lib_network_password.PasswordService;

import dagger.internal.Preconditions;

public final class PasswordRepositoryFactory {
  public static PasswordRepository proxyProvidePasswordRepository(PasswordModule instance,
      PasswordService passwordService) {
    return Preconditions.checkNotNullFromProvides(instance.providePasswordRepository(passwordService));
  }
}
