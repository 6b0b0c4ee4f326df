package com.calvaria.lib_network_user.di;

import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.networking.ApiClient;

import f.a.b_2;
import f.a.d_2;

/**
 * Static entry point used by generated wiring to obtain the member service from the module.
 */
public final class UserApiFactory implements b_2<MemberApi> {
  public static MemberApi proxyProvideUserApi(UserModule instance, ApiClient retrofit) {
    // The created service is checked in the same way as the repository before being returned.
    return d_2.e(instance.provideUserApi(retrofit));
  }
}
