/*
 * Static setters that the injection code uses to fill the fragment's public fields. Each only
 * assigns the value, so nothing is null-checked here. The fragment's getters for the analytics
 * module and the factory throw if those were never set.
 */
package com.calvaria.feat_account_deactivation;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class FragmentInjector {

    public static void injectViewModelFactory(
            AccountDeactivationFragment fragment, AccountDeactivationViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectAnalyticsModule(
            AccountDeactivationFragment fragment, AnalyticsLogger analyticsModule) {
        fragment.analyticsModule = analyticsModule;
    }

    public static void injectToaster(
            AccountDeactivationFragment fragment, ToastFactory toaster) {
        fragment.toaster = toaster;
    }
}
