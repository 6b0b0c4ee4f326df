/*
 * Gets the account client from the module through the shared API client, throwing a
 * NullPointerException if the provider returns null.
 */
package com.calvaria.lib_network_auth.di;

import com.calvaria.lib_network_auth.AuthClient;
import com.calvaria.networking.CalvariaApiClient;

import dagger.internal.Preconditions;

public final class AuthServiceFactory {
    public static AuthClient proxyProvideAuthService(AuthModule instance, CalvariaApiClient retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideAuthService(retrofit));
    }
}
