/*
 * Provides the password service and repository to dependency injection: providePasswordService
 * creates a PasswordService from the given CalvariaApiClient, and providePasswordRepository wraps
 * that service in a PasswordRepositoryImpl, so the service has to be built before the repository.
 */
package com.calvaria.lib_network_password.di;

import com.calvaria.lib_network_password.PasswordRepository;
import com.calvaria.lib_network_password.PasswordRepositoryImpl;
import com.calvaria.lib_network_password.PasswordService;
import com.calvaria.networking.CalvariaApiClient;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordModule {
    public final PasswordService providePasswordService(CalvariaApiClient retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.createService(PasswordService.class);
    }

    public final PasswordRepository providePasswordRepository(PasswordService passwordService) {
        Intrinsics.checkNotNullParameter(passwordService, "passwordService");
        return new PasswordRepositoryImpl(passwordService);
    }
}
