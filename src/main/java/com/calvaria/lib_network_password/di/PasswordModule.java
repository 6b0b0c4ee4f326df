package com.calvaria.lib_network_password.di;

import com.calvaria.lib_network_password.PasswordRepository;
import com.calvaria.lib_network_password.PasswordRepositoryImpl;
import com.calvaria.lib_network_password.PasswordService;
import com.calvaria.networking.RetrofitClient;

import i.g0.d.Intrinsics;

/**
 * Dependency provider for the password feature. The service is created by Retrofit from the
 * PasswordService interface.
 */
public final class PasswordModule {
    public final PasswordService providePasswordService(RetrofitClient retrofit) {
        Intrinsics.e(retrofit, "retrofit");
        return retrofit.createService(PasswordService.class);
    }

    /**
     * The repository depends only on the service and needs no preferences.
     */
    public final PasswordRepository providePasswordRepository(PasswordService passwordService) {
        Intrinsics.e(passwordService, "passwordService");
        return new PasswordRepositoryImpl(passwordService);
    }
}
