/*
 * Static setters the advice component uses to fill the fragment's public fields. Each one assigns
 * its argument directly with no null check, so a missing value shows up only when the fragment
 * reads the field.
 */
package com.calvaria.feat_advice.list;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class AdvicesFragmentInjector {
    public static void setAnalyticsModule(AdvicesFragment instance, AnalyticsLogger analyticsLogger) {
        instance.analyticsModule = analyticsLogger;
    }

    public static void setTracker(AdvicesFragment instance, ToastFactory toastFactory) {
        instance.tracker = toastFactory;
    }

    public static void setViewModelFactory(AdvicesFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
