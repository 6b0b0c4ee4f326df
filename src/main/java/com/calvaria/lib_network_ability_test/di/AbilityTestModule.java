/*
 * Holds the three construction steps for the ability-test network stack, each called by one
 * factory in this package: build the API client from app-wide collaborators, derive the service
 * from that client, then combine service and preferences into AbilityTestRepositoryImpl. Every
 * method first checks each argument and throws at once, naming the parameter, if one is null.
 */
package com.calvaria.lib_network_ability_test.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_ability_test.AbilityTestApiClient;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.lib_network_ability_test.AbilityTestRepositoryImpl;
import com.calvaria.lib_network_ability_test.AbilityTestService;
import com.calvaria.logout.LogoutManager;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.utm.UtmParametersProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AbilityTestModule {
    public final AbilityTestService provideAbilityTestService(AbilityTestApiClient abilityTestRetrofit) {
        Intrinsics.checkNotNullParameter(abilityTestRetrofit, "abilityTestRetrofit");
        // The service comes from the client's createService with the interface class, so it
        // depends on the client built by provideAbilityTestRetrofit.
        return abilityTestRetrofit.createService(AbilityTestService.class);
    }

    public final AbilityTestApiClient provideAbilityTestRetrofit(Context context, UtmParametersProvider utmParamsManager, BasePreferencesManager preferencesManager, AnalyticsLogger analyticsModule, LogoutManager logoutManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(utmParamsManager, "utmParamsManager");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(logoutManager, "logoutManager");
        // A new client is built on every call, and the module keeps no reference to it.
        return new AbilityTestApiClient(context, utmParamsManager, preferencesManager, analyticsModule, logoutManager);
    }

    public final AbilityTestRepository provideAbilityTestRepository(AbilityTestService abilityTestService, BasePreferencesManager preferencesManager) {
        Intrinsics.checkNotNullParameter(abilityTestService, "abilityTestService");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        // Returns the concrete implementation typed as the interface, so consumers depend only on
        // AbilityTestRepository.
        return new AbilityTestRepositoryImpl(abilityTestService, preferencesManager);
    }
}
