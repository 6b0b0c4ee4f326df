/*
 * Provider logic for the sign-up view models. It combines analytics, tracking, UTM, preferences
 * and the three network repositories into one SignUpViewModelFactory.
 * SignUpModuleFactory.provideViewModel calls this method, and the component passes in values it
 * has already null-checked.
 */
package com.calvaria.feat_sign_up.di;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_sign_up.SignUpViewModelFactory;
import com.calvaria.lib_network_auth.AuthService;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.AdjustAttributionProvider;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.dallavio.lib_network_settings.MobileSettingsSource;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpModule {
    /**
     * Each argument is checked in order with Kotlin's Intrinsics, so a null raises an exception
     * naming the first null parameter. The factory then receives the same eight values in the same
     * order.
     */
    public final ViewModelProvider.Factory provideViewModelFactory(AnalyticsLogger analytics, UtmParametersProvider utmParamsManager, BasePreferencesManager preferencesManager, TrackingEvents adjustEventsManager, AdjustAttributionProvider adjustManager, AuthService authRepository, UserRequests userRepository, MobileSettingsSource settingsRepository) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(utmParamsManager, "utmParamsManager");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(adjustEventsManager, "adjustEventsManager");
        Intrinsics.checkNotNullParameter(adjustManager, "adjustManager");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        return new SignUpViewModelFactory(analytics, utmParamsManager, preferencesManager, adjustEventsManager, adjustManager, authRepository, userRepository, settingsRepository);
    }
}
