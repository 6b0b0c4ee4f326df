/*
 * Creates the token endpoint service from an EssecRetrofit through the module, with the same null
 * check on the result as the other provider factories.
 */
package com.calvaria.lib_network_auth.di;

import com.calvaria.lib_network_auth.essec.EssecRetrofit;
import com.calvaria.lib_network_auth.essec.EssecService;

import dagger.internal.Preconditions;

public final class EssecServiceFactory {
    public static EssecService proxyProvideEssecService(AuthModule instance, EssecRetrofit essecRetrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideEssecService(essecRetrofit));
    }
}
