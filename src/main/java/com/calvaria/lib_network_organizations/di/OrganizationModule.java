/*
 * Provides the organization API and its repository to dependency injection.
 * provideOrganizationService turns the given CalvariaApiClient into an OrganizationApi, and
 * provideOrganizationRepository wraps that API with the preferences manager in an
 * OrganizationRepositoryImpl, so the service has to be built before the repository.
 */
package com.calvaria.lib_network_organizations.di;

import com.calvaria.lib_network_organizations.OrganizationApi;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_organizations.OrganizationRepositoryImpl;
import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.preferences.BasePreferencesManager;

import kotlin.jvm.internal.Intrinsics;

public final class OrganizationModule {
    /**
     * Kotlin null checks throw before createService runs if an argument is null.
     */
    public final OrganizationApi provideOrganizationService(CalvariaApiClient retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.createService(OrganizationApi.class);
    }

    public final OrganizationRepository provideOrganizationRepository(OrganizationApi organizationService, BasePreferencesManager preferencesManager) {
        Intrinsics.checkNotNullParameter(organizationService, "organizationService");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        return new OrganizationRepositoryImpl(organizationService, preferencesManager);
    }
}
