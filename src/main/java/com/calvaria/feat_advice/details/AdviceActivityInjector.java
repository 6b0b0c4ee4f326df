/*
 * Static setters that write the factory, preferences manager and analytics logger into
 * AdviceActivity's public fields; viewModelLazy needs viewModelFactory set before its first use.
 */
package com.calvaria.feat_advice.details;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;

public final class AdviceActivityInjector {
    public static void injectViewModelFactory(AdviceActivity injectee, ViewModelProvider.Factory injected) {
        injectee.viewModelFactory = injected;
    }

    public static void injectPreferencesManager(AdviceActivity injectee, BasePreferencesManager injected) {
        injectee.preferencesManager = injected;
    }

    public static void injectAnalyticsModule(AdviceActivity injectee, AnalyticsLogger injected) {
        injectee.analyticsModule = injected;
    }
}
