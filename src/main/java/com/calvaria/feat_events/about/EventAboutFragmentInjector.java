/*
 * Assigns the fragment's public viewModelFactory and analytics fields from outside, one static
 * setter each; both must run before the fragment reads them.
 */
package com.calvaria.feat_events.about;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;

public final class EventAboutFragmentInjector {
    public static void injectViewModelFactory(EventAboutFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectAnalytics(EventAboutFragment fragment, AnalyticsLogger analytics) {
        fragment.analytics = analytics;
    }
}
