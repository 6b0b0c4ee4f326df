/*
 * Static entry point that gets the repository from the module's provider method and throws a
 * NullPointerException if that method returns null.
 */
package com.calvaria.lib_network_auth.di;

import com.calvaria.lib_network_auth.AuthClient;
import com.calvaria.lib_network_auth.AuthService;
import com.calvaria.lib_network_auth.essec.EssecService;
import com.calvaria.preferences.BasePreferencesManager;

import dagger.internal.Preconditions;

public final class AuthRepositoryFactory {
    /**
     * The arguments are passed through unchanged, in the provider's order.
     */
    public static AuthService proxyProvideAuthRepository(AuthModule instance, AuthClient authClient, EssecService essecService, BasePreferencesManager preferencesManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(authClient, essecService, preferencesManager));
    }
}
