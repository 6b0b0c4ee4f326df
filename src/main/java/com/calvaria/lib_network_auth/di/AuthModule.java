/*
 * Provider methods with no state of their own. The account client comes from the shared API
 * client, and the token service comes from a separate EssecRetrofit built on the preferences. The
 * repository joins both. The factory classes call these methods, and provideEssecRetrofit and
 * provideAuthRepository build a new instance on each call.
 */
package com.calvaria.lib_network_auth.di;

import com.calvaria.lib_network_auth.AuthClient;
import com.calvaria.lib_network_auth.AuthRepository;
import com.calvaria.lib_network_auth.AuthService;
import com.calvaria.lib_network_auth.essec.EssecRetrofit;
import com.calvaria.lib_network_auth.essec.EssecService;
import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.preferences.BasePreferencesManager;

/**
 * Sign-in graph: the account endpoints from the auth API client, the token endpoint from its own
 * Retrofit, and the repository on both.
 */
public final class AuthModule {

    public final AuthClient provideAuthService(CalvariaApiClient retrofit) {
        return retrofit.createService(AuthClient.class);
    }

    public final EssecRetrofit provideEssecRetrofit(BasePreferencesManager preferencesManager) {
        return new EssecRetrofit(preferencesManager);
    }

    public final EssecService provideEssecService(EssecRetrofit essecRetrofit) {
        return essecRetrofit.createService(EssecService.class);
    }

    /**
     * The repository is returned typed as the AuthService interface.
     */
    public final AuthService provideAuthRepository(AuthClient authClient, EssecService essecService, BasePreferencesManager preferencesManager) {
        return new AuthRepository(authClient, essecService, preferencesManager);
    }
}
