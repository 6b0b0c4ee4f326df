/*
 * Lets the code that builds AdviceSearchActivity set its viewModelFactory and analyticsModule
 * fields from outside. Each setter overwrites the field as given, with no null check.
 */
package com.calvaria.feat_advice.search;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;

/**
 * Manual injector for AdviceSearchActivity.
 */
public final class AdviceSearchActivityInjector {

    public static void setViewModelFactory(AdviceSearchActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setAnalyticsModule(AdviceSearchActivity instance, AnalyticsLogger analyticsModule) {
        instance.analyticsModule = analyticsModule;
    }
}
