/*
 * Static helper that builds the OrganizationApi through the given module and rejects a null result
 * with Dagger's checkNotNullFromProvides.
 */
package com.calvaria.lib_network_organizations.di;

import com.calvaria.lib_network_organizations.OrganizationApi;
import com.calvaria.networking.CalvariaApiClient;

import dagger.internal.Preconditions;

public final class OrganizationServiceFactory {
  public static OrganizationApi proxyProvideOrganizationService(OrganizationModule instance,
      CalvariaApiClient retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrganizationService(retrofit));
  }
}
