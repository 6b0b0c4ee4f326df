/*
 * Each static method assigns one dependency straight to a public @Inject field of
 * TermsConditionsActivity, which is why those fields cannot be private or final.
 */
package com.calvaria.feat_terms_conditions;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.logout.LogoutManager;
import com.calvaria.utils.toast.ToastFactory;

public final class TermsConditionsActivityInjector {
    /**
     * Overwrites any value already set; no null check is made.
     */
    public static void injectLogoutManager(final TermsConditionsActivity activity,
                                           final LogoutManager logoutManager) {
        activity.logoutManager = logoutManager;
    }

    public static void injectViewModelFactory(final TermsConditionsActivity activity,
                                              final TermsConditionsViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectToaster(final TermsConditionsActivity activity,
                                     final ToastFactory toaster) {
        activity.toaster = toaster;
    }

    public static void injectAnalyticsModule(final TermsConditionsActivity activity,
                                             final AnalyticsLogger analyticsModule) {
        activity.analyticsModule = analyticsModule;
    }
}
