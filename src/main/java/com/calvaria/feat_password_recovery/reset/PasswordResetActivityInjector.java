/*
 * Static setters that write an analytics logger, a toast factory and a view-model factory straight
 * into the matching fields of a PasswordResetActivity. Each setter assigns one field and does no
 * null check or other validation.
 */
package com.calvaria.feat_password_recovery.reset;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class PasswordResetActivityInjector {
    public static void injectAnalyticsModule(PasswordResetActivity activity, AnalyticsLogger analyticsModule) {
        activity.analyticsModule = analyticsModule;
    }

    public static void injectToaster(PasswordResetActivity activity, ToastFactory toaster) {
        activity.toaster = toaster;
    }

    public static void injectViewModelFactory(PasswordResetActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
