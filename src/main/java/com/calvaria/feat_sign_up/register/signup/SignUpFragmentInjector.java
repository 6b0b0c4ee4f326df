/*
 * Static setters that write the analytics logger and view-model factory straight into a
 * SignUpFragment's public fields, which its getters otherwise reject as uninitialized.
 */
package com.calvaria.feat_sign_up.register.signup;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;

public final class SignUpFragmentInjector {
    public static void setAnalyticsModule(SignUpFragment instance, AnalyticsLogger analyticsModule) {
        instance.analyticsModule = analyticsModule;
    }

    public static void setViewModelFactory(SignUpFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
