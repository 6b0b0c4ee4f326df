package com.calvaria.lib_network_password.di;

import com.calvaria.lib_network_password.PasswordService;
import com.calvaria.networking.RetrofitClient;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Static entry point that builds the Retrofit service through the module and passes it through
 * Preconditions.e.
 */
public final class PasswordServiceFactory implements Factory<PasswordService> {
  public static PasswordService proxyProvidePasswordService(PasswordModule instance,
      RetrofitClient retrofit) {
    return Preconditions.e(instance.providePasswordService(retrofit));
  }
}
