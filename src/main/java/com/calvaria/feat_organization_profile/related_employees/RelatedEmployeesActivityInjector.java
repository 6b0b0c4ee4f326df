/*
 * Static helpers that each write one collaborator straight into a field of a
 * RelatedEmployeesActivity: a view model factory, an analytics logger and a toast factory. None of
 * them check or return anything, and callers choose the order.
 */
package com.calvaria.feat_organization_profile.related_employees;

import androidx.lifecycle.ViewModelProvider;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class RelatedEmployeesActivityInjector {
    public static void injectViewModelFactory(RelatedEmployeesActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAnalytics(RelatedEmployeesActivity instance, AnalyticsLogger analyticsModule) {
        instance.analyticsModule = analyticsModule;
    }

    public static void injectLogger(RelatedEmployeesActivity instance, ToastFactory toaster) {
        instance.toaster = toaster;
    }
}
