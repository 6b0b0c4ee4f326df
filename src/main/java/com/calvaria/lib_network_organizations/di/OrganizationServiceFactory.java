package com.calvaria.lib_network_organizations.di;

import com.calvaria.lib_network_organizations.OrganizationApi;
import com.calvaria.networking.RetrofitClient;

import f.a.Factory;
import f.a.Preconditions;

/**
 * Static entry point that delegates service creation to the module.
 */
public final class OrganizationServiceFactory implements Factory<OrganizationApi> {
  public static OrganizationApi proxyProvideOrganizationService(OrganizationModule instance,
      RetrofitClient retrofit) {
    // The result goes through Preconditions.e, so a null service is caught here and not later.
    return Preconditions.e(instance.provideOrganizationService(retrofit));
  }
}
