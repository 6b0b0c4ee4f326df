/*
 * Builds the advice networking chain in dependency order: a client from a Context, then a service
 * created by that client, then a repository wrapping that service.
 */
package com.calvaria.lib_network_advice.di;

import android.content.Context;

import com.calvaria.lib_network_advice.AdviceApiClient;
import com.calvaria.lib_network_advice.AdviceRepository;
import com.calvaria.lib_network_advice.AdviceRepositoryImpl;
import com.calvaria.lib_network_advice.AdviceService;

import kotlin.jvm.internal.Intrinsics;

public final class AdviceModule {
    public final AdviceApiClient provideWordPressRetrofit(Context context) {
        return new AdviceApiClient(context);
    }

    public final AdviceService provideAdviceService(AdviceApiClient wordPressRetrofit) {
        // Kotlin's parameter check throws a NullPointerException naming the parameter when it is
        // null, before createService is reached.
        Intrinsics.checkNotNullParameter(wordPressRetrofit, "wordPressRetrofit");
        return wordPressRetrofit.createService(AdviceService.class);
    }

    public final AdviceRepository provideAdviceRepository(AdviceService adviceService) {
        Intrinsics.checkNotNullParameter(adviceService, "adviceService");
        return new AdviceRepositoryImpl(adviceService);
    }
}
