package com.calvaria.lib_network_password.di;

import com.calvaria.lib_network_password.PasswordRepository;
import com.calvaria.lib_network_password.PasswordService;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Static entry point that delegates to PasswordModule and passes the result through
 * Preconditions.e.
 */
public final class PasswordRepositoryFactory implements Factory<PasswordRepository> {
  public static PasswordRepository proxyProvidePasswordRepository(PasswordModule instance,
      PasswordService passwordService) {
    return Preconditions.e(instance.providePasswordRepository(passwordService));
  }
}
