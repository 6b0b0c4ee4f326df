/*
 * Builds the token Retrofit through the module from the preferences; checkNotNullFromProvides
 * throws a NullPointerException if the provider returns null.
 */
package com.calvaria.lib_network_auth.di;

import com.calvaria.lib_network_auth.essec.EssecRetrofit;
import com.calvaria.preferences.BasePreferencesManager;

import dagger.internal.Preconditions;

public final class EssecRetrofitFactory {
    public static EssecRetrofit proxyProvideEssecRetrofit(AuthModule instance, BasePreferencesManager preferencesManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideEssecRetrofit(preferencesManager));
    }
}
