/*
 * Writes the two public fields that AccountReactivationFragment reads through its getters; until
 * each field is set, the matching getter throws an uninitialized-property exception.
 */
package com.calvaria.feat_account_deactivation;

import com.calvaria.analytics.AnalyticsLogger;

/**
 * Field setters for the reactivation dialog's injected members.
 */
public final class AccountDeactivationFragmentInjector {

    public static void setAnalyticsModule(AccountReactivationFragment instance, AnalyticsLogger analyticsModule) {
        instance.analyticsModule = analyticsModule;
    }

    public static void setViewModelFactory(AccountReactivationFragment instance, AccountDeactivationViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
