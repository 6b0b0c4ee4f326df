/*
 * Static helper that calls provideOrganizationRepository on the given module and passes the result
 * through Dagger's checkNotNullFromProvides, which throws rather than let a null repository be
 * injected.
 */
package com.calvaria.lib_network_organizations.di;

import com.calvaria.lib_network_organizations.OrganizationApi;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.preferences.BasePreferencesManager;

import dagger.internal.Preconditions;

public final class OrganizationRepositoryFactory {
  public static OrganizationRepository proxyProvideOrganizationRepository(
      OrganizationModule instance, OrganizationApi organizationService,
      BasePreferencesManager preferencesManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrganizationRepository(organizationService, preferencesManager));
  }
}
