/*
 * Sets each of the four injected public fields of EventsActivity, one static method per field, and
 * each call overwrites any earlier value. They must run before onCreate, which hands
 * viewModelFactory to ViewModelProviders.
 */
package com.calvaria.feat_events;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.utm.UtmParametersProvider;

public final class EventsActivityInjector {
    public static void injectAnalyticsModule(EventsActivity instance, AnalyticsLogger analyticsModule) {
        instance.analyticsModule = analyticsModule;
    }

    public static void injectUtmParamsManager(EventsActivity instance, UtmParametersProvider utmParamsManager) {
        instance.utmParamsManager = utmParamsManager;
    }

    public static void injectPreferencesManager(EventsActivity instance, BasePreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectViewModelFactory(EventsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
